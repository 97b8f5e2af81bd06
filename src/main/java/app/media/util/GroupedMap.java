/*
 * Multimap that collects values under each key in lists kept in insertion order. A key's list is
 * created on its first put.
 */
package app.media.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GroupedMap<K, T> {

    public HashMap<K, ArrayList<T>> groups = new HashMap<>();

    public ArrayList<T> getGroup(K key) {
        // Returns null for a key that was never put.
        return groups.get(key);
    }

    public ArrayList<K> keys() {
        // Copies the keys in HashMap order, which is unspecified; changes to the copy do not touch
        // the map.
        ArrayList<K> keys = new ArrayList<>();
        Iterator<K> iterator = groups.keySet().iterator();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    public void put(K key, T obj) {
        ArrayList<T> list = groups.get(key);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(key, list);
        }
        list.add(obj);
    }
}
