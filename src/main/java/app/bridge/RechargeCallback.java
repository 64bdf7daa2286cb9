package app.bridge;

import app.ad.callback.AdStatusCallback;
import app.data.DailyRecord;
import app.data.ProductType;
import app.table.ShopProduct;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Pay result of a recharge (the order was already placed on the game server by the pay flow):
 * paid → Lua gets code 0 and the product id, else the pay message as a failure.
 */
public final class RechargeCallback implements AdStatusCallback {
    public final ShopProduct shop;
    public final int productId;
    public final int luaHandler;

    public RechargeCallback(ShopProduct shop, int productId, int luaHandler) {
        this.shop = shop;
        this.productId = productId;
        this.luaHandler = luaHandler;
    }

    @Override
    public void onResult(int code, String orderId, String msg, String data) {
        // Failure passes the pay message on unchanged; nothing is recorded or saved.
        if (code != 0) {
            XXAppActivity.failResultToLua(luaHandler, msg);
            return;
        }
        // Today's purchase: getRechargeGiftData skips bought products; recharge() refuses a second daily gift today.
        DailyRecord.getInstance().refresh();
        // Other product types change no daily record but are still saved and reported as paid.
        ProductType type = ProductType.fromType(shop.type);
        if (type == ProductType.BestGroup) {
            DailyRecord.getInstance().bestGroupIds.add(productId);
        } else if (type == ProductType.Gift) {
            DailyRecord.getInstance().giftIds.add(productId);
            // A gift id is added to both lists.
            DailyRecord.getInstance().purchasedGifts.add(productId);
        } else if (type == ProductType.DailyGift) {
            // A daily gift stores the time of purchase, not the product id.
            DailyRecord.getInstance().lastBuyTime = System.currentTimeMillis();
        }
        // Saved before Lua hears of the success.
        XXAppActivity.doSave();
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("message", msg);
        JSONObject result = new JSONObject();
        result.put("id", productId);
        // Lua gets code 0 and the pay message, with id and orderid under "data".
        result.put("orderid", orderId);
        json.put("data", result);
        XXAppActivity.javaToLua(luaHandler, json.toJSONString());
    }
}
