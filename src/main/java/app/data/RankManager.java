/*
 * Caches leaderboard replies by integer key in one shared instance. requestStarRank queries a
 * page, and RankStarCallback stores the reply under that page. requestScoreRank queries a level
 * range, and RankScoreCallback stores one reply per level in scoreRankData. getStarRank returns
 * the cached page or a new empty object, so a page not yet loaded reads as empty.
 */
package app.data;

import app.request.ServerApi;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class RankManager {
    public static RankManager instance;
    public int refreshCounter = 0;
    public Map<Integer, JSONObject> starRankData = new HashMap<>();
    public Map<Integer, JSONObject> scoreRankData = new HashMap<>();

    public static RankManager getInstance() {
        if (instance == null) {
            instance = new RankManager();
        }
        return instance;
    }

    public JSONObject getStarRank(int page) {
        if (starRankData.containsKey(page)) {
            return starRankData.get(page);
        }
        return new JSONObject();
    }

    public void requestStarRank(String page) {
        ServerApi.getInstance(XXAppActivity.mThis).queryRankPage(page, new RankStarCallback(this, page));
    }

    public void requestScoreRank(int min, int max) {
        // Clamps the range to at least 1 and at most the max level: min 0 and max 500 with a max
        // level of 300 send "1" and "300".
        ServerApi.getInstance(XXAppActivity.mThis).queryScoreRank(String.valueOf(Math.max(1, min)), String.valueOf(Math.min(max, PlayerData.getMaxLevel())), new RankScoreCallback(this));
    }
}
