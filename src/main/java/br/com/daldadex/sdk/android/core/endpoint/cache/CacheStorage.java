package br.com.daldadex.sdk.android.core.endpoint.cache;

/**
 * Where a cached answer is kept: in memory for the process, or on disk (secure storage).
 */
public enum CacheStorage {
    MEMORY,
    DISK
}
