/*
 * One shared instance routes cache work between a memory store and a disk store. strategy picks
 * the store an entry is written to, and reads check memory before disk. Removals and clear act on
 * both, so no copy survives in the other. Only the disk store gets the identifier.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

/**
 * Keeps the memory and the disk cache and sends each entry to the one its {@link Cache} names;
 * look-ups ask memory first, then disk.
 */
final class CacheManagerStrategy {

    private static final CacheManagerStrategy INSTANCE = new CacheManagerStrategy();

    private final CacheMemoryStrategy memory = new CacheMemoryStrategy();
    private final CacheDiskStrategy disk = new CacheDiskStrategy();

    private CacheManagerStrategy() {
    }

    static CacheManagerStrategy getInstance() {
        return INSTANCE;
    }

    CacheStrategy strategy(Cache cache) {
        // Any storage other than DISK, including a null one, goes to memory.
        return cache.getCacheStorage() == CacheStorage.DISK ? disk : memory;
    }

    void identifier(String identifier) {
        disk.identifier(identifier);
    }

    Cache get(String cacheKey) {
        // A key held in both stores returns the memory entry.
        return memory.contains(cacheKey) ? memory.get(cacheKey) : disk.get(cacheKey);
    }

    boolean contains(String cacheKey) {
        return memory.contains(cacheKey) || disk.contains(cacheKey);
    }

    boolean containsOpKey(String opKey) {
        return memory.containsOpKey(opKey) || disk.containsOpKey(opKey);
    }

    void remove(String cacheKey) {
        memory.remove(cacheKey);
        disk.remove(cacheKey);
    }

    void removeByOpKey(String opKey) {
        memory.removeByOpKey(opKey);
        disk.removeByOpKey(opKey);
    }

    void clear() {
        memory.clear();
        disk.clear();
    }
}
