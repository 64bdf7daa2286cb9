package app.data;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Handles a level range response; each entry in "rankList" becomes its own cached page in
 * scoreRankData, keyed by that entry's "level".
 */
public class RankScoreCallback implements RankCallback {
    public final RankManager rankManager;

    public RankScoreCallback(RankManager rankManager) {
        this.rankManager = rankManager;
    }

    @Override
    public void onSuccess(String s) {
        if (s.equals("")) {
            return;
        }
        JSONObject result = JSON.parseObject(s);
        if (result.getIntValue("ret") != 0) {
            return;
        }

        // "rankList" is read as a string and parsed again, so it may arrive either as a nested
        // JSON text or as an array.
        JSONArray rankList = JSON.parseArray(result.getString("rankList"));
        for (Object item : rankList) {
            JSONObject json = (JSONObject) item;
            JSONObject body = new JSONObject();
            // A fresh body per level keeps every cached page independent; sharing one would make
            // all keys point at the last level's data.
            JSONObject json1 = TextBuilder.buildResult(0, body, "code", "message", "suc");
            json1.put("current_rank", json.getIntValue("selfRankIndex"));
            json1.put("current_score", json.getIntValue("selfScore"));
            String nickname = XXAppActivity.nickname;
            json1.put("nickname", nickname == null ? "" : nickname);
            String image = XXAppActivity.image;
            json1.put("figure_url", image == null ? "" : image);

            JSONArray jsonArray = new JSONArray();
            for (JSONObject item2 : (Iterable<JSONObject>) (Iterable) json.getJSONArray("rank")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rank", item2.getIntValue("rankIndex"));
                jsonObject.put("accid", item2.getString("id"));
                jsonObject.put("nickname", item2.getString("name"));
                jsonObject.put("figure_url", item2.getString("image") == null ? "" : item2.getString("image"));
                jsonObject.put("score", item2.getIntValue("score"));
                jsonArray.add(jsonObject);
            }
            json1.put("rank_list", jsonArray);
            body.put("data", json1);
            // A repeated level in the response overwrites the earlier entry, so the last one wins.
            rankManager.scoreRankData.put(json.getIntValue("level"), body);
        }
    }

    @Override
    public void onFailure(String s) {

    }
}
