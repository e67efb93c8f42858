/*
 * The contract the memory and disk caches share: entries live under a cache key, and each
 * operation key points at one cache key, so removeByOpKey can drop an operation's entry without
 * knowing its cache key.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

public abstract class CacheStrategy {

    public abstract void doCache(String opKey, String key, Cache cache);

    abstract Cache get(String cacheKey);

    abstract boolean contains(String cacheKey);

    abstract boolean containsOpKey(String opKey);

    public abstract void clear();

    public abstract void remove(String cacheKey);

    public abstract void removeByOpKey(String opKey);
}
