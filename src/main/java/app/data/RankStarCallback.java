package app.data;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Turns one rank page response into the client JSON shape and caches it in starRankData under the
 * requested page, so getStarRank can serve it later.
 */
public class RankStarCallback implements RankCallback {

    public final RankManager rankManager;
    public final String page;

    public RankStarCallback(RankManager rankManager, String page) {
        this.rankManager = rankManager;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        // An empty response or a nonzero "ret" leaves the cache untouched, so the previous entry
        // for this page, if any, stays in place.
        if (response.equals("")) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        if (result.getIntValue("ret") != 0) {
            return;
        }

        JSONObject body = new JSONObject();
        JSONObject json = TextBuilder.buildResult(0, body, "code", "message", "suc");
        json.put("current_rank", result.getIntValue("selfRankIndex"));
        json.put("current_lv", PlayerData.getInstance().lv);
        json.put("current_star", result.getIntValue("selfStar"));
        String nickname = XXAppActivity.nickname;
        json.put("nickname", nickname == null ? "" : nickname);
        String image = XXAppActivity.image;
        json.put("figure_url", image == null ? "" : image);
        JSONArray jsonArray = new JSONArray();
        // The double cast lets fastjson's raw array be walked as JSONObject items; a non-object
        // element would throw ClassCastException here.
        for (JSONObject item : (Iterable<JSONObject>) (Iterable) result.getJSONArray("rank")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rank", item.getIntValue("rankIndex"));
            jsonObject.put("accid", item.getString("id"));
            jsonObject.put("nickname", item.getString("name"));
            jsonObject.put("figure_url", item.getString("image") == null ? "" : item.getString("image"));
            jsonObject.put("lv", item.getString("level"));
            jsonObject.put("star", item.getString("star"));
            jsonArray.add(jsonObject);
        }
        json.put("rank_list", jsonArray);
        body.put("data", json);
        // The cache key is the page string parsed as an int, so a non-numeric page throws
        // NumberFormatException after all the work above.
        rankManager.starRankData.put(Integer.parseInt(page), body);
    }

    @Override
    public void onFailure(String response) {

    }
}
