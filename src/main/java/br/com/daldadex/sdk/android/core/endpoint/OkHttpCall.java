/*
 * Runs one backend request through OkHttp and turns the router's wrapped reply into a
 * BackendResponse. execute builds a RequestBuilder from the endpoint, MethodInfo and arguments,
 * runs the raw call, and hands the reply to parseResponseRouter. That parser unwraps the body into
 * a ResponseDTO, reports the result to an optional HTTP callback, stores headers and sdk data, may
 * cache the reply and passes security data to the AuthProtocol. A 302 reply replaces the endpoint
 * field and runs execute again on the same instance. Status codes 834, 835 and 400 or more end in
 * exceptions after the response object is built.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import android.webkit.URLUtil;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.FlowManager;
import br.com.daldadex.sdk.android.core.SDKLog;
import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.callback.http.OkHttpCallback;
import br.com.daldadex.sdk.android.core.callback.http.OkHttpCallbackSession;
import br.com.daldadex.sdk.android.core.endpoint.cache.Cache;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheManager;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheUtils;
import br.com.daldadex.sdk.android.core.endpoint.http.Cacheable;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.exception.ConversionException;
import br.com.daldadex.sdk.android.core.exception.ExceptionCatchingRequestBody;
import br.com.daldadex.sdk.android.core.exception.RouterException;
import br.com.daldadex.sdk.android.core.exception.SimultaneousSessionException;
import br.com.daldadex.sdk.android.core.model.KeyValue;
import br.com.daldadex.sdk.android.core.model.OpkeyOlympusDTO;
import br.com.daldadex.sdk.android.core.model.PasswordOlympusDTO;
import br.com.daldadex.sdk.android.core.model.ResponseDTO;
import br.com.daldadex.sdk.android.core.model.SecurityDataDTO;
import br.com.daldadex.sdk.android.core.protocol.AuthProtocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import decoder.DecodeState5;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp implementation of {@link BackendCall}.
 *
 */
public final class OkHttpCall<T> implements BackendCall<T> {
    /**
     * Success http code, 200.
     */
    public static final int HTTP_200_OK = 200;

    /**
     * Redirect http code, 302.
     */
    public static final int HTTP_302_REDIRECT = 302;

    /**
     * Multiple choices http code, 300.
     */
    public static final int HTTP_300_MULTIPLE_CHOICES = 300;

    /**
     * Bad request http code, a.k.a. Code 400.
     */
    public static final int HTTP_400_BAD_REQUEST = 400;

    /**
     * Empty http status code.
     */
    private static final int EMPTY_STATUS_CODE = 0;

    /**
     * Simultaneous session http code, 834.
     */
    public static final int ITAU_834_SIMULTANEOUS_SESSION = 834;

    /**
     * Simultaneous session http code, 835.
     */
    public static final int ITAU_835_SIMULTANEOUS_SESSION = 835;

    /**
     * Encoded characters of the obfuscated strings.
     */
    private static char[] encodedChars = {};

    /**
     * Told of the new URL when a 302 redirect arrives, before this call runs again.
     */
    private final EndpointAdapter endpointAdapter;

    private final OkHttpClient client;
    private final MethodInfo methodInfo;
    private final Object[] args;
    /**
     * Rebuilt by each createRawCall; the parser reads the op key, API URL, router request and
     * headers from it, so it must be set before a response is parsed.
     */
    private RequestBuilder requestBuilder;
    /**
     * Read under the instance lock in execute; when true, execute throws IllegalStateException
     * instead of running.
     */
    private boolean executed;
    /**
     * Not final because handleRedirectErrorCode replaces it with the redirect URL before running
     * the call again.
     */
    private String endpoint;

    /**
     * reference to AuthProtocol
     */
    private AuthProtocol authProtocol;

    /**
     * Set from methodInfo.opKey inside the parser just before isOlympus reads it, so the list
     * check always uses the current method's key.
     */
    private String opkey;

    /**
     * OkHttpCall constructor.
     *
     * @param endpointAdapter endpoint adapter
     * @param endpoint        used to build the request
     * @param client          OkHttpClient
     * @param authProtocol    AuthProtocol
     * @param methodInfo      MethodInfo
     * @param args            argument list
     */
    public OkHttpCall(EndpointAdapter endpointAdapter, String endpoint,
               OkHttpClient client, AuthProtocol authProtocol,
               MethodInfo methodInfo, Object[] args) {
        this.endpointAdapter = endpointAdapter;
        this.endpoint = endpoint;
        this.client = client;
        this.methodInfo = methodInfo;
        this.args = args;
        this.authProtocol = authProtocol;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Always throws, so a call cannot be duplicated through clone.
        throw new CloneNotSupportedException(decodeString(false, new int[]{}, new byte[]{}).intern());
    }

    @Override
    public CallResponse<T> execute() throws IOException {
        // The lock only covers the executed check; the raw call itself runs outside it.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException(decodeString(true, new int[]{}, new byte[]{}).intern());
            }
        }
        return parseResponse(createRawCall().execute());
    }

    /**
     * If building the request throws, the exception is only logged and the field keeps its earlier
     * value, which is then passed to CallDelegate.getInstance.
     */
    private okhttp3.Call createRawCall() {
        try {
            requestBuilder = new RequestBuilder(endpoint, methodInfo).withArguments(args);
        } catch (Exception e) {
            SDKLog.e(this, e, e.getMessage());
        }

        return CallDelegate.getInstance(client, requestBuilder, methodInfo);
    }

    private BackendResponse<T> parseResponse(final Response okHttpResponse)
            throws IOException {
        BackendResponse<T> backendResponse;
        // try-with-resources closes the body once parsing ends, also when it throws; the bodyless
        // copy lets the BackendResponse keep status and headers without holding the stream.
        try (final ResponseBody responseBody = okHttpResponse.body()) { // auto close resource
            final Response routerResponse = okHttpResponse.newBuilder().body(null).build();
            backendResponse = parseResponseRouter(routerResponse, responseBody);
        }

        return backendResponse;
    }

    private BackendResponse<T> parseResponseRouter(final Response okResponse,
                                                   final ResponseBody responseBody) throws IOException {
        // Wrapping the body lets a read failure during conversion be detected and rethrown in the
        // RuntimeException handler below.
        return parseResponseRouter(BackendClient.getFlowManager(),
                this.requestBuilder,
                okResponse,
                new ExceptionCatchingRequestBody(responseBody));
    }

    /**
     * Exposes the private parser with an injected FlowManager and RequestBuilder, so it can run
     * without a live call or the global flow manager.
     */
    public BackendResponse<T> parseResponseRouterTest(final FlowManager flowManager, final RequestBuilder requestBuilder,
                                               final Response okResponse,
                                               final ExceptionCatchingRequestBody body) throws IOException {

        return parseResponseRouter(flowManager, requestBuilder, okResponse, body);
    }

    private BackendResponse<T> parseResponseRouter(final FlowManager flowManager, final RequestBuilder requestBuilder,
                                                   final Response okResponse,
                                                   final ExceptionCatchingRequestBody body) throws IOException {

        okResponse.code();

        // Op keys that send a request down the isOlympus branch even when its body is not a
        // PasswordOlympusDTO.
        final ArrayList<String> ITAUOPKEYOLYMPUS = OpkeyOlympusDTO.SetOpkeyOlympus();

        final ResponseDTO convertedResponse;
        final int apiHttpStatusCode;
        final List<KeyValue> header;
        final T body1;
        final ResponseBody errorResponseBody;

        try {
            final ExceptionCatchingRequestBody catchingBody = body;

            // Rejects a transport code outside 200–299 before any conversion, except for router
            // microservice methods.
            handleRouterHttpErrorCode(catchingBody, okResponse.code());
            convertedResponse = SDKUtils.CONVERTER.fromBodyRouter(flowManager, catchingBody);

            // The status inside the wrapped body wins; 0 falls back to the transport code.
            // Example: transport 200 with body status 404 gives 404; body status 0 gives 200.
            apiHttpStatusCode = convertedResponse.getStatusCode() != EMPTY_STATUS_CODE
                    ? convertedResponse.getStatusCode()
                    : okResponse.code();

            header = convertedResponse.getHeader();

            // Reported before any branching, so the callback sees every response that got through
            // conversion, including redirects and errors.
            endRequestTracker(requestBuilder.getOpKey(),
                    requestBuilder.getApiUrl(),
                    SessionManager.getInstance().getFlowId(),
                    apiHttpStatusCode,
                    okResponse.headers());

            // Response headers are stored globally on BackendClient before any status-based
            // branching.
            BackendClient.setValueHeader(header);

            // verifies communication protocol
            checkAuthProtocol(convertedResponse, authProtocol);

            // store sdk data
            SDKDataUtils.handleSdkData(convertedResponse.getSdkData(), authProtocol);

            SDKDataUtils.handleHeaderForAuthSessionInjection(header);

            final SecurityDataDTO securityDTO = convertedResponse.getSecurityData();

            // Must run before isOlympus, which matches this field against the list.
            this.opkey = methodInfo.opKey;

            // This branch caches, handles security data and deserializes the data whatever the
            // status, and returns before the 834/835 and 400-or-more checks below.
            if (isOlympus(requestBuilder, ITAUOPKEYOLYMPUS)) {
                // olympus responses are returned without http error handling
                handleCacheableRequest(requestBuilder, apiHttpStatusCode, convertedResponse, securityDTO);

                handleSecurityDTO(securityDTO);
                body1 = SDKUtils.GSON.fromJson(convertedResponse.getData(), methodInfo.responseType);
                errorResponseBody = null;

                final BackendResponse<T> backendResponse;

                // Wrapped methods get the body together with the header list and the resolved
                // status; others get the bare body.
                if (this.methodInfo.isWrappedResponse) {
                    final RouterResponse<T> routerResponse = new RouterResponse<>(body1, header, apiHttpStatusCode);
                    backendResponse = new BackendResponse(okResponse, routerResponse, errorResponseBody);
                } else {
                    backendResponse = new BackendResponse<>(okResponse, body1, errorResponseBody);
                }

                return backendResponse;
            } else {
                // Any status outside 200–299 lands here, including 834 and 835.
                if (!isHttpSuccessCode(apiHttpStatusCode)) { // HTTP errors
                    if (apiHttpStatusCode == HTTP_302_REDIRECT) {
                        // environment redirect, execute again on the new endpoint
                        return handleRedirectErrorCode(convertedResponse);
                    }
                    // Errors leave the body null and keep the raw data re-serialized as JSON for
                    // the error body.
                    body1 = null;
                    errorResponseBody = ResponseBody.create(SDKUtils.JSON, SDKUtils.GSON.toJson(convertedResponse.getData()));
                } else {
                    // Order on success: cache the reply, forward security data, then deserialize
                    // the data into methodInfo.responseType.
                    handleCacheableRequest(requestBuilder, apiHttpStatusCode, convertedResponse, securityDTO);

                    handleSecurityDTO(securityDTO);
                    body1 = SDKUtils.GSON.fromJson(convertedResponse.getData(), methodInfo.responseType);
                    errorResponseBody = null;
                }
            }
        } catch (final JsonSyntaxException e) {
            // Malformed JSON yields a response carrying only the raw reply, attached to the
            // ConversionException.
            final BackendResponse<T> backendResponse =
                    new BackendResponse<>(okResponse, null, (ResponseBody) null);

            throw new ConversionException(decodeString(false, new int[]{}, new byte[]{}).intern(), backendResponse, e);
        } catch (final RuntimeException e) {
            // When the runtime exception came from reading the wrapped body, the exception it
            // recorded is thrown in its place.
            if (body.threwException()) {
                throw body.getThrownException();
            }

            throw e;
        }

        // Runs before the response object is built, so 834 and 835 always throw regardless of
        // wrapping.
        handleSimultaneousSession(apiHttpStatusCode);

        final BackendResponse<T> backendResponse;

        if (this.methodInfo.isWrappedResponse) {
            final RouterResponse<T> routerResponse = new RouterResponse<>(body1, header, apiHttpStatusCode);
            backendResponse = new BackendResponse(okResponse, routerResponse, errorResponseBody);
        } else {
            backendResponse = new BackendResponse<>(okResponse, body1, errorResponseBody);
        }

        // Runs last so the thrown exception can carry the built response.
        handleCode400(apiHttpStatusCode, errorResponseBody, backendResponse, convertedResponse);

        return backendResponse;
    }

    private boolean isOlympus(final RequestBuilder requestBuilder, final ArrayList<String> ITAUOPKEYOLYMPUS) {

        // getClass comparison means only exactly PasswordOlympusDTO matches, not subclasses; a
        // null router request or body always gives false.
        if (requestBuilder.getRouterRequest() != null && requestBuilder.getRouterRequest().getBody() != null
                && requestBuilder.getRouterRequest().getBody().getClass() == PasswordOlympusDTO.class) {
            return true;
        } else if (requestBuilder.getRouterRequest() != null && requestBuilder.getRouterRequest().getBody() != null
                && ITAUOPKEYOLYMPUS.contains(opkey)) {
            return true;
        } else {
            return false;
        }
    }

    private BackendResponse<T> handleRedirectErrorCode(final ResponseDTO responseDTO) throws IOException {
        final String url;

        // A 302 without redirect data, or with a null or invalid URL, throws
        // IllegalArgumentException instead of running again.
        if (responseDTO.getSdkData().getEnvironmentRedirect() == null) {
            throw new IllegalArgumentException(decodeString(true, new int[]{}, new byte[]{}).intern());
        } else {
            url = responseDTO.getSdkData().getEnvironmentRedirect().getUrl();
        }

        if (url == null || !URLUtil.isValidUrl(url)) {
            throw new IllegalArgumentException(decodeString(false, new int[]{}, new byte[]{}).intern());
        }

        // The new URL is used by the next createRawCall; execute then repeats the whole request,
        // and a further 302 repeats this step again.
        endpoint = url;
        endpointAdapter.routerEnvironmentRedirect(url);

        return (BackendResponse<T>) this.execute();
    }

    private void handleCacheableRequest(final RequestBuilder requestBuilder, final int apiHttpStatusCode,
                                        final ResponseDTO convertedResponse, final SecurityDataDTO securityDTO) {
        // Only cacheable methods whose reply has no security data are stored.
        if (methodInfo.isCacheable == false) return;
        if (securityDTO == null) {
            // The cache key checksum is taken over the serialized router request followed by the
            // op key.
            final String bodyString = SDKUtils.GSON.toJson(requestBuilder.getRouterRequest()) + methodInfo.opKey;
            final String checksum = CacheUtils.checksum(bodyString);

            // Expects the Cacheable annotation on the method whenever isCacheable is true, since
            // its time and location are read directly.
            final Cacheable cacheable = methodInfo.method.getAnnotation(Cacheable.class);
            // Stores the whole converted ResponseDTO as JSON with the current time, the resolved
            // status and the request headers.
            final Cache cache = new Cache(cacheable.time(),
                    System.currentTimeMillis(),
                    SDKUtils.GSON.toJson(convertedResponse),
                    apiHttpStatusCode,
                    requestBuilder.getHeaders().build(),
                    cacheable.cacheLocation());

            CacheManager.getInstance().add(methodInfo.opKey, checksum, cache);
        }
    }

    private void handleCode400(final int apiHttpStatusCode, final ResponseBody errorResponseBody,
                               final BackendResponse<T> backendResponse, final ResponseDTO convertedResponse) {
        // Both branches throw for 400 or more; router microservices first replace the body with
        // the converted errors through an unchecked cast to T. Example: 404 on a microservice
        // throws with the errors as body.
        if (apiHttpStatusCode >= HTTP_400_BAD_REQUEST) {
            backendResponse.setCode(apiHttpStatusCode);
            if (!methodInfo.isRouterMicroservice) throw BackendException.httpError(backendResponse, errorResponseBody);
            backendResponse.setBody((T) convertedResponse.getErrors());
            throw BackendException.httpError(backendResponse, errorResponseBody);
        }
    }

    private void handleSimultaneousSession(final int apiHttpStatusCode) {
        // Both codes come from the body status or, when that is 0, the transport code.
        if (apiHttpStatusCode == ITAU_834_SIMULTANEOUS_SESSION || apiHttpStatusCode == ITAU_835_SIMULTANEOUS_SESSION) {
            // simultaneous session detected
            throw new SimultaneousSessionException();
        }
    }

    private void handleSecurityDTO(final SecurityDataDTO securityDTO) {
        // checkAuthProtocol has already thrown when security data exists without a protocol, so
        // during parsing the inner null check only matters for direct callers.
        if(securityDTO != null) {
            if (authProtocol != null) {
                authProtocol.handleSecurityData(securityDTO, methodInfo.opKey);
            }
        }
    }

    private void handleRouterHttpErrorCode(final ExceptionCatchingRequestBody body, final int okCode)
            throws IOException {

        // Uses the transport code, not the body status. Example: 500 on a non-microservice method
        // throws with the code and the full body text in the message, so conversion never happens.
        if ((okCode < HTTP_200_OK || okCode >= HTTP_300_MULTIPLE_CHOICES)
                && !methodInfo.isRouterMicroservice) {
            throw new RouterException(decodeString(false, new int[]{}, new byte[]{}).intern() + okCode
                    + decodeString(false, new int[]{}, new byte[]{}).intern() + body.string(),
                    okCode);
        }
    }

    private void checkAuthProtocol(final ResponseDTO convertedResponse,
                                   final AuthProtocol authProtocol) {
        // Keys stay null when the reply has no sdk data.
        JsonElement accessKey = null;
        JsonElement tokenKey = null;

        // Pega keyAccess e tokenAccess do 2º Nivel
        if (convertedResponse.getSdkData() != null) {
            accessKey = convertedResponse.getSdkData().getKeyAccess();
            tokenKey = convertedResponse.getSdkData().getTokenAccess();
        }

        // Sem dados de segurança e sem chaves de acesso não há o que checar
        if (convertedResponse.getSecurityData() == null && accessKey == null && tokenKey == null) {
            return;
        }

        // Checa o protocolo de comunicação
        if (authProtocol == null) {
            // Reached only when the reply carries security data or an access or token key but this
            // call has no protocol.
            throw new IllegalArgumentException(decodeString(true, new int[]{}, new byte[]{}).intern());
        }
    }

    private void endRequestTracker(final String opKey,
                                   final String apiURL,
                                   final String flowId,
                                   final int responseCode,
                                   final Headers params) {

        // The callback is looked up on each response; when none is registered, reporting is
        // skipped.
        final OkHttpCallback okHttpCallback = OkHttpCallbackSession.Companion.getOkHttpCallback();
        if (okHttpCallback != null) {
            okHttpCallback.onHttpResponseCallback(opKey, apiURL, flowId, responseCode, params);
        }
    }

    /**
     * Decodes an obfuscated string from {@link #encodedChars}.
     *
     * @param reverse   whether the decoded characters are reversed
     * @param params    offset, length, shift and rotation of the encoded characters
     * @param oddBits   low bits of the encoded characters, may be null
     * @return decoded string
     */
    private static String decodeString(boolean reverse, int[] params, byte[] oddBits) {
        // Steps run in a fixed order: copy, odd-bit rebuild, rotation, reversal, then shift.
        String result;
        // The loops use the shared static DecodeState5.index as their counter, so concurrent
        // decodes must hold this lock.
        synchronized (DecodeState5.lock) {
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            final char[] source = encodedChars;
            char[] chars = new char[length];
            // Works on a copy of length chars starting at offset, leaving encodedChars unchanged.
            System.arraycopy(source, offset, chars, 0, length);

            // Each output char is twice the input plus its odd bit minus the previous output char,
            // so every char depends on the one before it. Example: inputs 50 and 51 with bits 0
            // and 1 give 100, then 102 + 1 − 100 = 3.
            if (oddBits != null) {
                final char[] decoded = new char[length];
                DecodeState5.index = 0;
                char previous = '\0';
                while (DecodeState5.index < length) {
                    if (oddBits[DecodeState5.index] == 1) {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState5.index];
                    DecodeState5.index++;
                }
                chars = decoded;
            }

            // Moves the first rotation chars to the end. Example: length 5, rotation 2 turns
            // "abcde" into "cdeab".
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                final int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }

            // Reversal runs after rotation, so swapping these steps would change the result.
            if (reverse) {
                final char[] reversed = new char[length];
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1];
                    DecodeState5.index++;
                }
                chars = reversed;
            }

            // Subtracts shift from every char as the final step.
            if (shift > 0) {
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    chars[DecodeState5.index] = (char) (chars[DecodeState5.index] - shift);
                    DecodeState5.index++;
                }
            }

            result = new String(chars);
        }
        return result;
    }

    /**
     * Accepts 200 through 299 inclusive.
     */
    private boolean isHttpSuccessCode(final int apiHttpStatusCode) {
        return apiHttpStatusCode >= HTTP_200_OK && apiHttpStatusCode < HTTP_300_MULTIPLE_CHOICES;
    }
}
