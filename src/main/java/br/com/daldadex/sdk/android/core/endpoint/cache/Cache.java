/*
 * A record of one cached HTTP response: its body text, status code and headers, plus its lifetime
 * in milliseconds, its creation time and where it is kept. The strategies store it as Gson JSON.
 * CacheManager.renew counts it as expired once createAt plus time is before the current clock,
 * except for a MEMORY entry whose time is -1.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

import okhttp3.Headers;

public class Cache {

    private long time;

    private long createAt;

    private String responseBody;

    private int statusCode;

    private Headers headers;

    private final CacheStorage cacheStorage;

    public Cache(long time, long createAt, String responseBody, int statusCode, Headers headers, CacheStorage cacheStorage) {
        this.time = time;
        this.createAt = createAt;
        this.responseBody = responseBody;
        this.statusCode = statusCode;
        this.headers = headers;
        this.cacheStorage = cacheStorage;
    }

    public long getTime() {
        return time;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    public CacheStorage getCacheStorage() {
        return cacheStorage;
    }
}
