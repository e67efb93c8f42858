package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheInterceptor;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheManager;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Makes the HTTP call of a router request. A cacheable request whose answer is cached and still
 * fresh is answered from the cache instead of the network.
 */
final class CallDelegate {

    private CallDelegate() {
    }

    static Call getInstance(OkHttpClient client, RequestBuilder requestBuilder, MethodInfo methodInfo) {
        if (methodInfo.isCacheable) {
            String key = CacheUtils.checksum(SDKUtils.GSON.toJson(requestBuilder.getRouterRequest()) + methodInfo.opKey);
            if (key != null && !CacheManager.getInstance().renew(key)) {
                return client.newBuilder().addInterceptor(new CacheInterceptor(key)).build()
                        .newCall(requestBuilder.build());
            }
        }
        return client.newCall(requestBuilder.build());
    }
}
