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
        android.app.Dialog d;
        p("settle-next", 26, () -> { XXAppActivity.showGameSettle("{\"is_success\":1,\"lv\":1,\"star\":3,\"score\":1000,\"goods\":\"3_4,5_2\"}", 26); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog(); System.out.println("P7 dlg " + dd + " lv=" + PlayerData.getInstance().lv + " gold=" + PlayerData.getInstance().gold + " diamond=" + PlayerData.getInstance().diamond);
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gameover_btn_next).performClick(); });
        System.out.println("P7 gold after=" + PlayerData.getInstance().gold + " srv=" + server.StubServer.lastRequest("/level/win") + " redbaglevel=" + server.StubServer.lastRequest("/redbag/level"));
        p("settle-reward", 36, () -> { XXAppActivity.showGameSettle("{\"is_success\":1,\"lv\":2,\"star\":2,\"score\":1000,\"goods\":\"\"}", 36); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog();
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gameover_btn_reward).performClick(); });
        System.out.println("P7 gold after=" + PlayerData.getInstance().gold);
        p("sup1", 27, () -> { XXAppActivity.getSupTicketReward(27, false, false); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog(); System.out.println("P7 dlg " + dd);
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gameover_btn_next).performClick(); });
        System.out.println("P7 levelredbag=" + server.StubServer.lastRequest("/level/redbag"));
        p("sup0", 33, () -> { XXAppActivity.getSupTicketReward(33, false, true); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog(); System.out.println("P7 dlg " + dd);
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gameover_btn_next).performClick(); });
        p("newRevive-diamond", 28, () -> XXAppActivity.newRevive(3, 5, 28));
        System.out.println("P7 unusedTotal=" + PlayerData.getInstance().unusedTotal + " diamond=" + PlayerData.getInstance().diamond);
        p("newRevive-gold", 29, () -> XXAppActivity.newRevive(4, 5, 29));
        System.out.println("P7 unusedIndex=" + PlayerData.getInstance().unusedIndex);
        p("getReviveData", 13, () -> XXAppActivity.getReviveData(13));
        p("showGameRevive-close", 30, () -> { XXAppActivity.showGameRevive(1, "", 30); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog(); System.out.println("P7 dlg " + dd);
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gamerevive_close).performClick(); });
        p("showGameRevive-free", 37, () -> { XXAppActivity.showGameRevive(1, "", 37); reply(-99);
            android.app.Dialog dd = ShadowDialog.getLatestDialog();
            dd.findViewById(com.jallatro.mermaid.mi.R.id.gamerevive_btn).performClick(); });
        System.out.println("P7 flag=" + PlayerData.getInstance().unusedFlag + " counter=" + PlayerData.getInstance().unusedCounter);
        p("rmb-back", 38, () -> { android.app.Activity a = org.robolectric.Robolectric.buildActivity(com.pridalin.view.Activity.GameRmbReviveActivity.class,
              new android.content.Intent().putExtra("luaFunctionId", 38)).setup().get();
            a.findViewById(com.jallatro.mermaid.mi.R.id.gameover_rmb_back).performClick(); System.out.println("P7 finishing=" + a.isFinishing()); });
        p("rmb-pay", 39, () -> { android.app.Activity a = org.robolectric.Robolectric.buildActivity(com.pridalin.view.Activity.GameRmbReviveActivity.class,
              new android.content.Intent().putExtra("luaFunctionId", 39)).setup().get();
            a.findViewById(com.jallatro.mermaid.mi.R.id.ydd_rmb_btn_add0).performClick(); reply(-99); System.out.println("P7 toast=" + org.robolectric.shadows.ShadowToast.getLatestToast() + " finishing=" + a.isFinishing()); });
        com.xiaomi.gamecenter.sdk.MiCommplatform.payResult = 0;
        app.channel.sdk.ChannelSdk.getInstance().lastPayTime = 0;
        p("rmb-paid", 40, () -> { android.app.Activity a = org.robolectric.Robolectric.buildActivity(com.pridalin.view.Activity.GameRmbReviveActivity.class,
              new android.content.Intent().putExtra("luaFunctionId", 40)).setup().get();
            a.findViewById(com.jallatro.mermaid.mi.R.id.ydd_rmb_btn_add0).performClick(); });
        System.out.println("P7 flag=" + PlayerData.getInstance().unusedFlag);
        com.xiaomi.gamecenter.sdk.MiCommplatform.payResult = -18004;
    }
}
