/*
 * A singleton front for the cache that forwards every call to CacheManagerStrategy. In add, the
 * strategy picks the store for the given Cache and writes the entry there. renew decides whether a
 * fresh network call is needed, and removes an expired entry as it does so.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

public class CacheManager {

    /**
     * 60000 ms times 5 gives 300000 ms, a lifetime callers can put in Cache.time.
     */
    public static final long DEFAULT_TIME = 60000 * 5; // 5 minutes

    private final CacheManagerStrategy cacheManagerStrategy;

    private CacheManager() {
        this. cacheManagerStrategy = CacheManagerStrategy.getInstance();
    }

    public static CacheManager getInstance() {
        // The holder class is initialized on the first call, and the JVM's class initialization
        // makes the single instance thread-safe.
        return SingletonHolder.INSTANCE;
    }

    public void remove(String cacheKey) { cacheManagerStrategy.remove(cacheKey); }

    public void removeByOpKey(String opKey) { cacheManagerStrategy.removeByOpKey(opKey);}

    public boolean containsOpKey(String opKey) { return cacheManagerStrategy.containsOpKey(opKey); }

    public void add(String opKey, String cacheKey, Cache cache) {
        cacheManagerStrategy.strategy(cache).doCache(opKey, cacheKey, cache);
    }

    public void clear() {
        cacheManagerStrategy.clear();
    }

    public Cache get(String cacheKey) {
        return cacheManagerStrategy.get(cacheKey);
    }

    /**
     * Returns true when the caller should fetch again. E.g. createAt 1000 and time 300000 at now
     * 301001: 301000 < 301001, so the entry is removed and true is returned; at now 301000 the
     * result is false. Time -1 prevents expiry only for MEMORY entries.
     */
    public boolean renew(String cacheKey) {
        if (!cacheManagerStrategy.contains(cacheKey)) {
            return true;
        }

        Cache cache = get(cacheKey);

        if (cache.getCacheStorage() == CacheStorage.MEMORY && cache.getTime() == -1) {
            return false;

        } else if (cache.getCreateAt() + cache.getTime() < System.currentTimeMillis()) {
            remove(cacheKey);
            return true;

        } else {
            return false;
        }
    }

    /**
     * Passes the SecureStorage name to the strategy, which opens its store under that name.
     */
    public void registerIdentifier(String identifierSecureStorage) { cacheManagerStrategy.identifier(identifierSecureStorage); }

    static class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        private SingletonHolder() {}
    }
}
