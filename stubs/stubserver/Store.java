/*
 * Part of the stand-in server (see StubServer): its state, in memory. Each table is a list of
 * rows with an "id" given on insert. Every part of the server keeps its rows here, so that what
 * one service stores another one reads (a posted demand is listed for drivers, a bid can be
 * chosen, a payment moves the wallet).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private int nextId = 1;

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** Adds the row with a new "id" and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        row.put("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals the value, or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals the value. */
    public synchronized List<JSONObject> findAll(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
