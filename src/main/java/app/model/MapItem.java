/*
 * List item holding a mutable map; its view type is whatever count was last set, 0 by default.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class MapItem extends BaseItem {
    int count;
    Map map = new HashMap();

    @Override
    public int getType() {
        return count;
    }

    public Map getMap() {
        return map;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
