package app.data;

import app.mediation.CommonUtils;
import app.table.ConfigKey;
import app.table.GlobalConfig;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

/**
 * Energy: one point comes back every POWER_RECOVER_MINUTES up to MAX_ENERGY; until recoverEndTime
 * ("yyyy-MM-dd HH:mm:ss") energy is unlimited.
 */
public class PowerManager {
    public static final int MAX_ENERGY = 30;
    public static PowerManager instance;
    public int energy = MAX_ENERGY;
    /** energy refills watched today */
    public int currentAdvEnergy;
    /** when the point being recovered started, ms */
    public long lastRecoverTime = System.currentTimeMillis();
    public String recoverEndTime = "";
    /** unlimited-energy videos watched today */
    public int unlimitedTimes;

    public static PowerManager getInstance() {
        if (instance == null) {
            instance = new PowerManager();
        }
        return instance;
    }

    public boolean isFull() {
        return energy >= MAX_ENERGY;
    }

    long recoverMillis() {
        // Converts minutes to ms. For example, 5 gives 300000.
        return (long) (GlobalConfig.getInstance().getValue(ConfigKey.POWER_RECOVER_MINUTES.getType()) * 60 * 1000);
    }

    /**
     * Adds the points recovered since `since`; true when energy changed. The part of a point already
     * waited for is kept in lastRecoverTime.
     */
    public boolean checkRefresh(long since) {
        long now = System.currentTimeMillis();
        long interval = recoverMillis();
        // When energy is full or there is no interval, the clock restarts at now, so recovery
        // after spending counts from that moment.
        if (isFull() || interval <= 0) {
            lastRecoverTime = now;
            return false;
        }
        // For example, with a 5-minute interval and 12 minutes since, 2 points are added and
        // lastRecoverTime moves to since plus 10 minutes. This keeps the 2 minutes already waited.
        long points = (now - since) / interval;
        if (points <= 0) {
            return false;
        }
        // Clamped at MAX_ENERGY. For example, 29 plus 3 points gives 30, and once full the
        // leftover time is dropped.
        energy = (int) Math.min(MAX_ENERGY, energy + points);
        lastRecoverTime = isFull() ? now : since + points * interval;
        return true;
    }

    /** ms until the next point; 0 when full. */
    public int getEnergySurplusTime() {
        long interval = recoverMillis();
        if (isFull() || interval <= 0) {
            return 0;
        }
        // Clamped at 0 when the next point is already due but checkRefresh has not run yet.
        return (int) Math.max(0, lastRecoverTime + interval - System.currentTimeMillis());
    }

    /** ms of unlimited energy left. */
    public long getInfiniteTimeLeft() {
        // A null or empty end time means there is no unlimited period.
        if (recoverEndTime == null || recoverEndTime.isEmpty()) {
            return 0;
        }
        Date end = CommonUtils.parseDate(recoverEndTime);
        return end == null ? 0 : Math.max(0, end.getTime() - System.currentTimeMillis());
    }

    public boolean isInfinite() {
        return getInfiniteTimeLeft() > 0;
    }

    /** Whether an unlimited period is still running, so a new one extends it. */
    public boolean hasRecoverTime() {
        return isInfinite();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("energy", energy);
        json.put("currentAdvEnergy", currentAdvEnergy);
        json.put("lastRecoverTime", lastRecoverTime);
        json.put("recoverEndTime", recoverEndTime);
        json.put("unlimitedTimes", unlimitedTimes);
        return json;
    }

    public void fromJson(JSONObject json) {
        energy = json.getIntValue("energy");
        currentAdvEnergy = json.getIntValue("currentAdvEnergy");
        lastRecoverTime = json.getLongValue("lastRecoverTime");
        recoverEndTime = json.getString("recoverEndTime");
        unlimitedTimes = json.getIntValue("unlimitedTimes");
        // Recomputes energy from the saved time, so points earned while the game was closed are
        // added on load.
        checkRefresh(lastRecoverTime);
    }
}
