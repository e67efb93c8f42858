/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** HTTP to an extraction server: a client with the request's timeouts, and the answer's body. */
public class NetworkClient {
    protected OkHttpClient createClient(int connectTimeout, int readTimeout, String url,
            ExtractionParameters.ServerType serverType) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    protected HttpUrl buildUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new ExtractionServerException(0, "Invalid server address: " + url);
        }
        return httpUrl;
    }

    /** The answer's body; an answer other than 2xx fails with the server's code. */
    protected String execute(OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new ExtractionServerException(response.code(), body);
            }
            return body;
        }
    }
}
