/*
 * Handles the ad result of an item bought by watching an ad. On code 0 it records one ad-type
 * purchase of the item in PurchaseLimits, then hands the item id and count to Lua through
 * showBuyItem. Any other code sends Lua a retry message and records nothing.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

import app.ad.AdCallback;
import app.data.BuyType;
import com.alibaba.fastjson.JSONObject;
import app.data.PurchaseLimits;
import org.cocos2dx.game.XXAppActivity;

/**
 * Ad callback of an item bought by watching an ad: a watched ad records the purchase and grants the item.
 */
public final class AdBuyCallback implements AdCallback {
    public final int id;
    public final int number;
    public final JSONObject result;
    public final JSONObject data;
    public final int luaHandler;

    public AdBuyCallback(int id, int number, JSONObject result, JSONObject data, int luaHandler) {
        this.id = id;
        this.number = number;
        this.result = result;
        this.data = data;
        this.luaHandler = luaHandler;
    }

    @Override
    public void onResult(int state) {
        if (state != 0) {
            XXAppActivity.failResultToLua(luaHandler, "广告播放未完成，请再试一次");
            return;
        }
        // The count is 1 per watched ad whatever number holds, so the limit counts purchases, not
        // items.
        PurchaseLimits.getInstance().recordPurchase(id, BuyType.Ad, 1);
        Map<Integer, Integer> items = new HashMap<>();
        items.put(id, number);
        XXAppActivity.showBuyItem(luaHandler, items, data);
    }
}
