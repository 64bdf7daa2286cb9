/*
 * Keeps the battle prop purchase rows as a list in table order. load replaces the list object, and
 * getAll returns that same list, so all callers share it.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class PropDetailManager {
    public static PropDetailManager instance;
    public List<PropDetail> details = new ArrayList<>();

    public static PropDetailManager getInstance() {
        if (instance == null) {
            instance = new PropDetailManager();
        }
        return instance;
    }

    public List<PropDetail> getAll() {
        return details;
    }

    public void load(JSONArray rows) {
        details = rows.toJavaList(PropDetail.class);
    }
}
