/*
 * Turns a score rank reply into the client JSON shape and caches it in RankManager.scoreRankData.
 * Each element of rankList carries one level's self rank, self score and entries, and becomes a
 * result object keyed by that element's level. An empty reply, a nonzero "ret" or a failure leaves
 * the cache unchanged.
 */
package app.data;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public class RankScoreCallback implements RankCallback {
    public final RankManager rankManager;

    public RankScoreCallback(RankManager rankManager) {
        this.rankManager = rankManager;
    }

    @Override
    public void onSuccess(String response) {
        if (response.equals("")) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("ret") != 0) {
            return;
        }

        JSONArray rankList = JSON.parseArray(result.getString("rankList"));
        for (Object item : rankList) {
            JSONObject json = (JSONObject) item;
            JSONObject body = new JSONObject();
            JSONObject data = TextBuilder.buildResult(0, body, "code", "message", "suc");
            data.put("current_rank", json.getIntValue("selfRankIndex"));
            data.put("current_score", json.getIntValue("selfScore"));
            String nickname = XXAppActivity.nickname;
            // The player's own name and picture come from XXAppActivity statics; null is sent as
            // an empty string.
            data.put("nickname", nickname == null ? "" : nickname);
            String image = XXAppActivity.image;
            data.put("figure_url", image == null ? "" : image);

            JSONArray jsonArray = new JSONArray();
            // Renames each raw entry to client keys: rankIndex becomes rank, id becomes accid,
            // name becomes nickname and image becomes figure_url.
            for (JSONObject entry : (Iterable<JSONObject>) (Iterable) json.getJSONArray("rank")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rank", entry.getIntValue("rankIndex"));
                jsonObject.put("accid", entry.getString("id"));
                jsonObject.put("nickname", entry.getString("name"));
                jsonObject.put("figure_url", entry.getString("image") == null ? "" : entry.getString("image"));
                jsonObject.put("score", entry.getIntValue("score"));
                jsonArray.add(jsonObject);
            }
            data.put("rank_list", jsonArray);
            // The filled result object goes under body's "data", and body is what gets cached.
            body.put("data", data);
            // Keyed by level, so a later element with the same level overwrites an earlier one,
            // and so does a later reply.
            rankManager.scoreRankData.put(json.getIntValue("level"), body);
        }
    }

    @Override
    public void onFailure(String response) {

    }
}
