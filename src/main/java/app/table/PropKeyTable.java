package app.table;

import com.alibaba.fastjson.JSONArray;

/**
 * Price table of purchasable prop keys ("itemId_num"): each row is {key, sqlKey, itemId, num, price}.
 */
public class PropKeyTable {
    public static PropKeyTable instance;
    /**
     * Empty until load, so sqlKeyOf finds nothing before then.
     */
    public String[][] rows = new String[0][];

    public static PropKeyTable getInstance() {
        if (instance == null) {
            instance = new PropKeyTable();
        }
        return instance;
    }

    /** The table key of a prop name. */
    public String keyOf(String propName) {
        // Trims so keys with stray spaces still match; null becomes the empty key.
        return propName == null ? "" : propName.trim();
    }

    /** The stored key of a prop name; empty when the table has no such row. */
    public String sqlKeyOf(String propName) {
        String key = keyOf(propName);
        for (String[] row : rows) {
            // Each row needs at least two cells; a shorter row throws.
            if (row[0].equals(key)) {
                return row[1];
            }
        }
        return "";
    }

    public void load(JSONArray table) {
        rows = new String[table.size()][];
        for (int i = 0; i < table.size(); i++) {
            JSONArray row = table.getJSONArray(i);
            rows[i] = new String[row.size()];
            for (int j = 0; j < row.size(); j++) {
                // Cells are read as strings, so itemId, num and price are kept as text.
                rows[i][j] = row.getString(j);
            }
        }
    }
}
