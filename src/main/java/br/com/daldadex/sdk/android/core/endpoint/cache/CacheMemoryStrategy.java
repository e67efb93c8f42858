/*
 * An in-process cache built on two concurrent maps: cacheMemory holds each Cache as Gson JSON
 * encrypted by SecureStorage.encrypt, and opKeyMap maps an operation key to its cache key. Every
 * get decrypts and parses the entry again, so each call returns a new Cache object. Contents live
 * only as long as this object.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.security.securestorage.SecureStorage;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CacheMemoryStrategy extends CacheStrategy {

    private ConcurrentMap<String, String> cacheMemory;
    private ConcurrentMap<String, String> opKeyMap;

    public CacheMemoryStrategy() {
        cacheMemory = new ConcurrentHashMap<>();
        opKeyMap = new ConcurrentHashMap<>();
    }

    @Override
    public void doCache(String opKey, String cacheKey, Cache cache) {
        // An existing key is not overwritten. The older cache key of the same operation is only
        // remapped, not removed, so its entry stays until removed or cleared.
        if (contains(cacheKey)) {
            return;
        }

        opKeyMap.put(opKey, cacheKey);
        cacheMemory.put(cacheKey, SecureStorage.encrypt(SDKUtils.GSON.toJson(cache)));
    }

    @Override
    public Cache get(String key) {
        // A missing key returns null before any decrypting.
        if (cacheMemory.get(key) == null ) return null;

        String decrypted = SecureStorage.decrypt(cacheMemory.get(key));
        return SDKUtils.GSON.fromJson(decrypted, Cache.class);
    }

    @Override
    public boolean contains(String key) {
        return cacheMemory.containsKey(key);
    }

    @Override
    boolean containsOpKey(String opKey) {
        return opKeyMap.containsKey(opKey);
    }

    @Override
    public void remove(String key) {
        // Removes only the entry; the op-key mapping to it remains.
        cacheMemory.remove(key);
    }

    @Override
    public void removeByOpKey(String opKey) {
        // Drops the entry this operation points at and then the mapping itself; an unknown
        // operation key does nothing.
        if(containsOpKey(opKey)){
            remove(opKeyMap.get(opKey));
            opKeyMap.remove(opKey);
        }
    }

    @Override
    public void clear() {
        cacheMemory.clear();
        opKeyMap.clear();
    }

}
