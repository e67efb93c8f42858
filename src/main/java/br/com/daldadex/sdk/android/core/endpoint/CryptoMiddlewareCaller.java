/*
 * Sends one legacy middleware operation over HTTP and returns the answer text. Both overloads end
 * in the five-argument one. It takes the shared client from BackendClient and, if asked, derives a
 * copy with other timeouts. It then posts the user, device id and format as JSON and checks the
 * status. BackendClient must be initialised first: httpClient() throws IllegalStateException
 * before init, which also ensures getContext() below is not null.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import android.provider.Settings;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.endpoint.legacy.MiddlewareCaller;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.model.MiddlewareRequestDTO;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls the legacy middleware over the backend client's TLS-configured HTTP client: posts a
 * {@link MiddlewareRequestDTO} as JSON to the middleware address followed by the operation, and
 * returns the text of the answer. An error status becomes a {@link BackendException} of kind HTTP;
 * a failed connection an {@link UncheckedIOException}.
 */
public final class CryptoMiddlewareCaller implements MiddlewareCaller {

    private static final String USER_AGENT = "User-Agent";

    @Override
    public String execute(String operacao, String formatoEdicao, String user) {
        // -1 for both timeouts means neither is overridden, so the shared client is used
        // unchanged.
        return execute(operacao, formatoEdicao, user, -1, -1);
    }

    @Override
    public String execute(String operacao, String formatoEdicao, String user, int connectTimeout, int readTimeout) {
        OkHttpClient client = BackendClient.httpClient();
        // A negative value keeps the shared client's own timeout. newBuilder gives a client that
        // shares the base client's connection pool and dispatcher, so only the timeouts differ.
        // For example, (5000, -1) sets the connect timeout to 5 s and leaves the read timeout
        // alone.
        if (connectTimeout >= 0 || readTimeout >= 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout >= 0) {
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            }
            if (readTimeout >= 0) {
                builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        String deviceId = Settings.Secure.getString(BackendClient.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MiddlewareRequestDTO request = new MiddlewareRequestDTO(user, deviceId, formatoEdicao);
        // The address is urlMiddleware() and operacao joined as they stand, with no separator
        // added between them.
        Request.Builder httpRequest = new Request.Builder()
                .url(BackendClient.urlMiddleware() + operacao)
                .post(RequestBody.create(SDKUtils.JSON, SDKUtils.GSON.toJson(request)));
        // The header is set only once buildDefaultUserAgent has produced a value.
        if (BackendClient.userAgent() != null) {
            httpRequest.header(USER_AGENT, BackendClient.userAgent());
        }
        try (Response response = client.newCall(httpRequest.build()).execute()) {
            ResponseBody body = response.body();
            // The body is read whole before the status is checked, because a ResponseBody can be
            // read only once; the text is then wrapped in a new body for the exception. A missing
            // body counts as "".
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw BackendException.httpError(new BackendResponse<>(response, null, null),
                        ResponseBody.create(SDKUtils.JSON, text));
            }
            return text;
        } catch (IOException e) {
            // This execute declares no checked exception, so connection and read failures leave
            // wrapped.
            throw new UncheckedIOException(e);
        }
    }
}
