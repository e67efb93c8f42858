/*
 * In-memory key-value store backed by a single static HashMap that all instances share.
 */
package br.com.daldadex.sdk.android.core;

import java.util.HashMap;

public class MemoryStorage {

    /**
     * Static, so each new MemoryStorage replaces the map and drops values saved through any
     * earlier instance.
     */
    private static HashMap<String, Object> valuesPair;

    public MemoryStorage() {
        valuesPair = new HashMap<>();
    }

    /**
     * A repeated key overwrites its value; HashMap also accepts null keys and values.
     */
    public void save(String key, Object value) {
        valuesPair.put(key, value);
    }

    public Object find(String key) {
        return valuesPair.get(key);
    }

    @SuppressWarnings("UnusedReturnValue")
    public Object remove(String key) {
        return valuesPair.remove(key);
    }

    public void removeAll() {
        valuesPair.clear();
    }
}
