package unnamed;

import java.util.List;

/** The ordered keys of the chart pages ("speed", "dir", "press", "meteo"). */
public final class ItemList {
    private final List<String> keys;

    public ItemList(List<String> keys) {
        this.keys = keys;
    }

    public String get(int index) {
        return keys.get(index);
    }

    public int size() {
        return keys.size();
    }

    public int indexOf(Object key) {
        return keys.indexOf(key);
    }
}
