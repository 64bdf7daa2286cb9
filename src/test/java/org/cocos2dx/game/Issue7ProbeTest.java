package org.cocos2dx.game;

import app.data.PlayerData;
import app.request.GameState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Issue7ProbeTest {
    static void p(String name, int id, Runnable r) {
        try { r.run(); System.out.println("P7 " + name + " => " + GameFixture.await(id)); }
        catch (Throwable t) { System.out.println("P7 " + name + " THROWS " + t); t.printStackTrace(System.out); }
    }

    @Test
    public void explore() throws Exception {
        ShadowChoreographer.setPaused(true);
        GameFixture.login();
        XXAppActivity.getLatestConfig();
        for (int i = 0; i < 200 && GameState.getInstance().config == null; i++) { GameFixture.idle(); Thread.sleep(20); } Thread.sleep(500);
        System.out.println("P7 CONFIG " + (GameState.getInstance().config != null) + " lv=" + PlayerData.getInstance().lv);
        p("getPassLevelData", 10, () -> XXAppActivity.getPassLevelData(10, 1));
        p("getPassLevelStartData", 11, () -> XXAppActivity.getPassLevelStartData(11, 1, "{}"));
        p("refreshGameProp", 12, () -> XXAppActivity.refreshGameProp(12, 1));
        p("getReviveData", 13, () -> XXAppActivity.getReviveData(13));
        p("getMySelfPowerData", 14, () -> XXAppActivity.getMySelfPowerData(14));
        p("updateUserPower", 15, () -> XXAppActivity.updateUserPower(15));
        p("usePower", 16, () -> XXAppActivity.usePower(16, 201));
        p("getUserBagData", 18, () -> XXAppActivity.getUserBagData(18));
        p("useGameProp", 19, () -> XXAppActivity.useGameProp(101, 19));
        p("_getSupTicketReward-none", 25, () -> XXAppActivity._getSupTicketReward(25, 1));
        p("showGameSettle", 26, () -> XXAppActivity.showGameSettle("{\"is_success\":1,\"lv\":1,\"star\":3,\"score\":1000,\"goods\":\"3_4,5_2\"}", 26));
        System.out.println("P7 dialog " + ShadowDialog.getLatestDialog() + " showing=" + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        p("getSupTicketReward", 27, () -> XXAppActivity.getSupTicketReward(27, false, false));
        System.out.println("P7 dialog " + ShadowDialog.getLatestDialog());
        p("getSupTicketReward0", 33, () -> XXAppActivity._getSupTicketReward(33, 0));
        System.out.println("P7 dialog " + ShadowDialog.getLatestDialog());
        p("newRevive-diamond", 28, () -> XXAppActivity.newRevive(2, 1, 28));
        p("newRevive-gold", 29, () -> XXAppActivity.newRevive(1, 1, 29));
        p("showGameRevive", 30, () -> XXAppActivity.showGameRevive(1, "", 30));
        System.out.println("P7 dialog " + ShadowDialog.getLatestDialog());
        p("isNotLimitPower", 31, () -> XXAppActivity.isNotLimitPower(31));
        p("updateUserPower2", 34, () -> XXAppActivity.updateUserPower(34));
        p("subGameData", 32, () -> XXAppActivity.subGameData("{\"ispass\":3}"));
        p("fail settle", 35, () -> XXAppActivity.showGameSettle("{\"is_success\":0,\"lv\":2,\"star\":0,\"score\":10,\"goods\":\"\"}", 35));
    }
}
