package org.cocos2dx.game;

import static org.junit.Assert.*;

import app.data.PlayerData;
import app.request.GameState;
import com.alibaba.fastjson.JSON;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopJobsTest {
    static void config() throws Exception {
        GameState.getInstance().config = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
        GameState.getInstance().applyConfig();
    }

    @Test
    public void explore() throws Exception {
        GameFixture.login();
        System.out.println("CONFIG " + (GameState.getInstance().config != null) + " lv=" + PlayerData.getInstance().lv + " gold=" + PlayerData.getInstance().gold);
        config();
        XXAppActivity.requestShopData(10);
        System.out.println("R10 " + GameFixture.await(10));
        XXAppActivity.requestNewShopData(11);
        System.out.println("R11 " + GameFixture.await(11));
        XXAppActivity.requestRechargeData(12);
        System.out.println("R12 " + GameFixture.await(12));
        XXAppActivity.getRechargeGiftData(13, 1);
        System.out.println("R13 " + GameFixture.await(13));
        XXAppActivity.getRechargeGiftData(14, 2);
        System.out.println("R14 " + GameFixture.await(14));
        XXAppActivity.recharge(15, 1);
        System.out.println("R15 " + GameFixture.await(15));
        PlayerData.getInstance().gold = 1000;
        XXAppActivity.reqBuyItem(16, 1, "101_1", 3);
        System.out.println("R16 " + GameFixture.await(16));
        XXAppActivity.reqBuyItem(17, 2, "201_1", 1);
        System.out.println("R17 " + GameFixture.await(17));
        XXAppActivity.reqBuyItem(18, 3, "202_1", 1);
        System.out.println("R18 " + GameFixture.await(18));
        XXAppActivity.reqBuyItem(19, 4, "1_1", 5);
        System.out.println("R19 " + GameFixture.await(19));
        XXAppActivity.reqBuyItem(20, 4, "102_1", 3);
        System.out.println("R20 " + GameFixture.await(20));
    }
}
