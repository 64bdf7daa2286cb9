/*
 * Posted by WithDrawConfigCallback with the raw response. It logs the text, parses it with
 * fastjson and passes the JSONObject to onExchangeInfo. Parsing happens when run executes, on the
 * handler's thread.
 */
package app.promo.withdraw;

import app.game.ui.util.DebugLog;
import com.alibaba.fastjson.JSON;

public class ExchangeInfoRunnable implements Runnable {
    public final WithDrawConfigCallback owner;
    public final String json;

    public ExchangeInfoRunnable(WithDrawConfigCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        DebugLog.log("WithDrawActivity", json);
        owner.activity.onExchangeInfo(JSON.parseObject(json));
    }
}
