/*
 * An OkHttp interceptor that never calls chain.proceed. It builds the response from the Cache
 * stored under its key, with the cached headers, status code and JSON body, labelled HTTP/1.1 and
 * tied to the current request. The entry must therefore exist when the chain runs, e.g. after
 * CacheManager.renew returned false.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

import br.com.daldadex.sdk.android.core.SDKUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    private String key;

    public CacheInterceptor(String key) {
        this.key = key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Cache c = CacheManager.getInstance().get(key);
        return new Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .request(chain.request())
                .headers(c.getHeaders())
                .code(c.getStatusCode())
                .body(ResponseBody.create(SDKUtils.JSON, c.getResponseBody()))
                .build();
    }
}
