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
        try { r.run(); System.out.println("P7 " + name + " => " + reply(id)); }
        catch (Throwable t) { System.out.println("P7 " + name + " THROWS " + t); t.printStackTrace(System.out); }
    }

    static String reply(int id) {
        for (int i = 0; i < 100; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            String r = org.cocos2dx.lib.Cocos2dxLuaJavaBridge.lastReplyTo(id);
            if (r != null) return r;
            try { Thread.sleep(20); } catch (Exception e) {}
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        GameFixture.login();
        XXAppActivity.getLatestConfig();
        for (int i = 0; i < 200 && GameState.getInstance().config == null; i++) { GameFixture.idle(); Thread.sleep(20); } Thread.sleep(500);
        ShadowChoreographer.setPaused(true);
        System.out.println("P7 CONFIG " + (GameState.getInstance().config != null) + " lv=" + PlayerData.getInstance().lv);
        app.prop.ItemCache bag = app.prop.ItemCache.getInstance();
        bag.addItem(101, 2); bag.addItem(111, 2); bag.addItem(208, 1); bag.addItem(201, 1); bag.addItem(203, 1); bag.addItem(102, 1);
        bag.items.get(208).infiniteUseEndTime = System.currentTimeMillis() - 1000;
        bag.items.get(111).endTimeList.set(0, System.currentTimeMillis() - 1000);
        PlayerData.getInstance().lv = 8;
        p("getUserBagData", 18, () -> XXAppActivity.getUserBagData(18));
        p("getPassLevelData", 10, () -> XXAppActivity.getPassLevelData(10, 8));
        System.out.println("P7 bag " + bag.toJson());
        p("useGameProp", 19, () -> XXAppActivity.useGameProp(101, 19));
        app.data.PowerManager.getInstance().energy = 20;
        p("usePower", 16, () -> XXAppActivity.usePower(16, 201));
        System.out.println("P7 energy " + app.data.PowerManager.getInstance().energy);
        p("usePower", 17, () -> XXAppActivity.usePower(17, 203));
        System.out.println("P7 energy " + app.data.PowerManager.getInstance().energy + " bag " + bag.toJson());
        app.data.PowerManager.getInstance().energy = 4;
        p("start-noenergy", 11, () -> XXAppActivity.getPassLevelStartData(11, 12, "{}"));
        app.data.PowerManager.getInstance().energy = 20;
        p("start-12", 12, () -> XXAppActivity.getPassLevelStartData(12, 12, "{}"));
        System.out.println("P7 energy " + app.data.PowerManager.getInstance().energy);
        p("start-21", 20, () -> XXAppActivity.getPassLevelStartData(20, 21, "{}"));
        app.data.PowerManager.getInstance().lastRecoverTime = System.currentTimeMillis() - 25 * 60 * 1000;
        p("updateUserPower", 15, () -> XXAppActivity.updateUserPower(15));
        app.config.GameConfig.reviewState = 0;
        p("settle-direct", 26, () -> XXAppActivity.showGameSettle("{\"is_success\":1,\"lv\":8,\"star\":3,\"score\":1000,\"goods\":\"3_4,5_2\"}", 26));
        System.out.println("P7 after lv=" + PlayerData.getInstance().lv + " gold=" + PlayerData.getInstance().gold + " srv=" + server.StubServer.lastRequest(server.StubServer.GAME + "/level/win"));
        p("sup2", 27, () -> XXAppActivity._getSupTicketReward(27, 2));
        System.out.println("P7 dlg " + ShadowDialog.getLatestDialog() + " req=" + server.StubServer.lastRequest(server.StubServer.GAME + "/level/redbag"));
        app.config.GameConfig.reviewState = 2;
    }
}
