/*
 * Turns service interfaces into dynamic proxies whose method calls become backend requests. Each
 * proxied call goes through ServiceInvocationHandler to invokeMethod, which checks the session,
 * gets a MethodInfo from loadMethodInfo and builds one of three call kinds: universal middleware,
 * middleware, or an OkHttpCall whose base URL comes from the getRouter... helpers. invokeRequest
 * then runs the call, maps each failure to a BackendException and hands it to a per-service or
 * default ErrorHandler. The retry counter, the redirect URL and both maps are instance state
 * shared by every proxy this adapter creates.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.SDKLog;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.endpoint.http.webview.RequestFromWebview;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.exception.ConversionException;
import br.com.daldadex.sdk.android.core.exception.RouterException;
import br.com.daldadex.sdk.android.core.exception.SessionException;
import br.com.daldadex.sdk.android.core.exception.SimultaneousSessionException;
import br.com.daldadex.sdk.android.core.exception.TokenException;
import br.com.daldadex.sdk.android.core.exception.VersionControlException;
import br.com.daldadex.sdk.android.core.model.MiddlewareKeyValue;
import br.com.daldadex.sdk.android.core.model.WebViewRequestDTO;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import crypto.CipherState2;
import crypto.DecodeState4;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class EndpointAdapter {

    /**
     * invokeRequest retries while attempts++ < MAX_ATTEMPTS, and attempts starts at 0, so one call
     * can run up to five times: the first try plus four retries.
     */
    private static final int MAX_ATTEMPTS = 4;
    private static final String HNDSHK_HEADER_KEY = "X-Accept-Encoding";
    private static final String HNDSHK_HEADER_VALUE = "application/vnd-encode-2";
    private static final String ROUTER_SPINNER_KEY = "";
    private static final String ROUTER_ANALYTICS_KEY = "analytics";
    private final BackendClient.Builder builder;
    private final String spinnerEndpoint;
    private final OkHttpClient client;
    private final ErrorHandler defaultErrorHandler;
    /**
     * Stays null until routerEnvironmentRedirect sets it. Most endpoint helpers use it only when
     * SessionManager holds no URL of their kind, and use it in place of the configured URL.
     */
    private String redirectUrl;
    /**
     * Counts consecutive SSL handshake retries. It is shared by all calls on this adapter and is
     * reset to 0 whenever invokeRequest finishes with a result or a handled error.
     */
    private int attempts = 0;
    /**
     * Caches parsed method metadata, keyed by the proxied interface Method. Writes happen inside a
     * block synchronized on this map.
     */
    private final Map<Method, MethodInfo> methodInfoCache = new LinkedHashMap<>();
    /**
     * Holds the ErrorHandler for each service interface, filled by create(service, errorHandler).
     * Both invokeMethod and invokeRequest look here first and fall back to defaultErrorHandler.
     */
    private final Map<Class<?>, ErrorHandler> apiErrorHandler = new LinkedHashMap<>();

    public EndpointAdapter(BackendClient.Builder builder, String spinnerEndpoint, OkHttpClient client, ErrorHandler defaultErrorHandler) {
        this.builder = builder;
        this.spinnerEndpoint = spinnerEndpoint;
        this.client = client;
        this.defaultErrorHandler = defaultErrorHandler;
    }
    
    /**
     * Create an implementation of the API defined by the {@code service} interface.
     */
    public <T> T create(final Class<T> service) {
        Utils.validateServiceClass(service);
        // The proxy implements only the given interface and uses that interface's class loader.
        // Every method call on it is routed to a handler bound to this service class.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
                new ServiceInvocationHandler(service));
    }
    
    public <T> T create(final Class<T> service, final ErrorHandler errorHandler) {
        // put replaces any earlier handler for the same interface. The handler is looked up at
        // call time, so proxies created earlier for that interface also start using the new one.
        apiErrorHandler.put(service, errorHandler);
        return create(service);
    }

    /**
     * Sends one request to a URL derived from the router endpoint, with one extra header, and
     * discards the response. Failures are logged, never thrown, so callers get no signal that it
     * failed.
     */
    public void handshaking() {
        Request.Builder requestBuilder = new Request.Builder();
        // String.replace swaps every occurrence of one fragment of the router URL for another. The
        // base therefore follows getRouterEndpoint's precedence: session URL, then redirect, then
        // configured URL.
        String handshakeEndpoint = getRouterEndpoint().replace(decryptCharArrayString(13 - TextUtils.indexOf("",'0',0,0), 238 - (ViewConfiguration.getWindowTouchSlop() >> 8), false, new char[]{}, 7 - TextUtils.getOffsetBefore("",0)).intern(),decryptIntArrayString((ViewConfiguration.getWindowTouchSlop() >> 8) + 17, new int[]{}).intern());
        requestBuilder.url(handshakeEndpoint);
        requestBuilder.addHeader(decryptIntArrayString( 16 - android.os.Process.getGidForName(""), new int[]{}).intern(), decryptIntArrayString((ViewConfiguration.getFadingEdgeLength() >> 16) + 24, new int[]{}).intern());

        try {
            // execute() blocks the calling thread until the response arrives. Closing the response
            // releases the connection without reading the body.
            this.client.newCall(requestBuilder.build()).execute().close();
        } catch (IOException ioException) {
            SDKLog.e(this, decryptIntArrayString( 45 - View.resolveSizeAndState(0,0,0), new int[]{}).intern(), ioException.getMessage()); 
        }
    }

    @Override public Object clone() throws CloneNotSupportedException {
        // Instances can never be cloned; any clone() call throws.
        throw new CloneNotSupportedException(decryptIntArrayString( KeyEvent.normalizeMetaState(0) + 19, new int[]{}).intern()); 
    }

    Object invokeMethod(final Class<?> service, final Method method, final Object... args) throws Throwable {
        // Local variables/parameters.
        BackendCall<?> backendCall;
        Object response;

        // Check session
        if (!BackendClient.getInstance().isSessionValidOrEmpty()) {
            BackendException backendException = BackendException.sessionException(new SessionException(decryptIntArrayString( Color.blue(0) + 34, new int[]{}).intern())); 
            if (apiErrorHandler.containsKey(service)) {
                // The handler returns the Throwable to throw rather than throwing it. A null
                // return would make this throw raise NullPointerException.
                throw apiErrorHandler.get(service).handleError(backendException);
            } else {
                throw defaultErrorHandler.handleError(backendException);
            }
        }

        MethodInfo methodInfo = this.loadMethodInfo(method, args);
        // If a method has both flags set, the universal middleware path wins.
        if (methodInfo.isMiddlewareUniversal) {
            backendCall = this.getBackendCallMiddlewareUniversal(methodInfo, args);
        } else if (methodInfo.isMiddleware) {
            backendCall = this.getBackendCallMiddleware(methodInfo, args);
        } else {
            backendCall = this.getBackendCallDefault(methodInfo, args);
        }

        // Runs for every call that passes the session check, before the request and regardless of
        // whether the request later fails.
        SessionManager.getInstance().update();
        response = this.invokeRequest(backendCall, methodInfo.opKey, service);
        // Evaluate result.
        return response;
    }

    private BackendCall<?> getBackendCallMiddlewareUniversal(MethodInfo methodInfo, Object[] args) {
        // The legacy operation is looked up by opKey, and the whole argument array is forwarded.
        MiddlewareKeyValue middlewareKeyValue = BackendClient.getFlowManager().getLegacyOp(methodInfo.opKey);
        return new MiddlewareCall(middlewareKeyValue, args, builder.extraConfiguration().getMiddlewareCaller(),
                methodInfo.middlewareReadTimeout, methodInfo.middlewareConnectTimeout);
    }

    private BackendCall<?> getBackendCallMiddleware(MethodInfo methodInfo, Object[] args) {
        
        // Only the first argument reaches the middleware, and any others are ignored. A proxied
        // method with no parameters receives null args, so null is passed here.
        Object argToMiddleware = args != null && args.length>0 ? args[0] : null ;        
        return new MiddlewareCall(methodInfo.opKey, argToMiddleware, 
                builder.extraConfiguration().getMiddlewareCaller(),
                methodInfo.middlewareReadTimeout, methodInfo.middlewareConnectTimeout);
    }
    
    private BackendCall<?> getBackendCallDefault(MethodInfo methodInfo, Object[] args) {
        
        String apiEndpoint = null;
        // The analytics check is made first, so it overrides isPublic and isRouterMicroservice.
        // equals is called on the constant, so a null opKey simply fails the test.
        if (decryptIntArrayString(  (ViewConfiguration.getJumpTapTimeout() >> 16) + 9, new int[]{}).intern().equals(methodInfo.opKey)) { 
            apiEndpoint = getRouterAnalyticsEndpoint();
        } else if (methodInfo.isPublic) {
            apiEndpoint = getRouterPublicEndpoint(methodInfo);
            // Public methods whose requestUrl contains a given fragment use spinnerEndpoint
            // instead of the public router URL. requestUrl must be non-null for every public
            // method.
            if (methodInfo.requestUrl.contains( decryptIntArrayString( 5 - KeyEvent.keyCodeFromString(""), new int[]{}).intern())) { 
                apiEndpoint = spinnerEndpoint;
            }
        } else if (methodInfo.isRouterMicroservice) {
            apiEndpoint = getRouterMicroserviceEndpoint();
        } else {
            apiEndpoint = getRouterEndpoint();
        }
        
        // The adapter passes itself to OkHttpCall along with the chosen base URL, the shared
        // client and the configured auth protocol.
        return new OkHttpCall<>(this, apiEndpoint, client, builder.extraConfiguration().getAuthProtocol(), methodInfo, args);
    }
    
    /**
     * Same three-level precedence as the router helpers, applied to the middleware URL.
     */
    private String getMiddlewareEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getMiddlewareUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getMiddlewareUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getMiddlewareUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    /**
     * Resolves the default router URL. Both plain backend calls and handshaking use it.
     */
    private String getRouterEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getRouterMobileUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getRouterMobileUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getRouterMobileUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    /**
     * With useDefaultRouterPublicUrl set, the configured public URL is used even when the session
     * holds one or a redirect is active.
     */
    private String getRouterPublicEndpoint(MethodInfo methodInfo) {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (methodInfo.useDefaultRouterPublicUrl) {
            apiEndpoint = this.builder.extraConfiguration().getRouterPublicUrl();
        } else if (SessionManager.getInstance().getRouterPublicUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getRouterPublicUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getRouterPublicUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        
        // Return the endpoint.
        return apiEndpoint;
    }

    private String getRouterAnalyticsEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getRouterLogUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getRouterLogUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getRouterLogUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    private String getWebViewUsabilityEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getWebViewDotNetUsabilityUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getWebViewSpaUrl();
        } else if (this.redirectUrl == null) {
            // Reached only when the session holds no usability URL and no redirect is set.
            apiEndpoint = this.builder.extraConfiguration().getWebViewDotNetUsabilityUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    /**
     * Uses the session SPA URL, then the redirect, then the configured SPA URL.
     */
    private String getWebViewSpaEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getWebViewSpaUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getWebViewSpaUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getWebViewSpaUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    /**
     * Used for methods flagged isRouterMicroservice that are neither analytics nor public.
     */
    private String getRouterMicroserviceEndpoint() {
        // Local variables/parameters.
        String apiEndpoint = null;

        // Retrieves the appropriate endpoint.
        if (SessionManager.getInstance().getRouterMicroserviceUrl() != null) {
            apiEndpoint = SessionManager.getInstance().getRouterMicroserviceUrl();
        } else if (this.redirectUrl == null) {
            apiEndpoint = this.builder.extraConfiguration().getRouterMicroserviceUrl();
        } else {
            apiEndpoint = this.redirectUrl;
        }
        // Return the endpoint.
        return apiEndpoint;
    }

    /**
     * Runs the call and turns either its body or its failure into the proxy's result. If the error
     * handler returns null, the original BackendException is wrapped in an IllegalStateException
     * instead.
     */
    private Object invokeRequest(BackendCall<?> backendCall, String opKey, Class<?> service) throws Throwable {
        // Local variables/parameters.
        BackendException backendException = null;
        Throwable handledError = null;
        Object response = null;

        // Makes the request.
        try {
            CallResponse callResponse = backendCall.execute();
            // Wrapped BackendResponses return routerResponse() instead of the raw body.
            if (callResponse instanceof BackendResponse && ((BackendResponse)callResponse).isWrapped()) {
                response = ((BackendResponse)callResponse).routerResponse();
            } else {
                response = callResponse.body();
            }
        } catch (IOException e) {
            backendException = BackendException.networkError(e);
        } catch (BackendException e) {
            backendException = e;
        } catch (RouterException e) {
            backendException = BackendException.routerException(e);
        } catch (ConversionException e) {
            backendException = BackendException.conversionError(e);
        } catch (TokenException e) {
            backendException = BackendException.tokenException(e);
        } catch (VersionControlException e) {
            backendException = BackendException.versionControlException(e);
        } catch (SimultaneousSessionException e) {
            backendException = BackendException.simultaneousSessionException(e);
        } catch (Exception e) {
            backendException = BackendException.unexpectedError(e);
        }

        // Evaluates response or error.
        // Check error.
        if (backendException != null) {
            // The post-increment runs only when the cause is an SSLHandshakeException. Worked
            // example: attempts goes 0, 1, 2, 3, each time less than 4, so there are four
            // recursive retries of the same backendCall object. On the fifth failure 4 < 4 is
            // false, attempts becomes 5, and the next line resets it.
            if (backendException.getCause() instanceof SSLHandshakeException && this.attempts++ < MAX_ATTEMPTS) {
                return this.invokeRequest(backendCall, opKey, service);
            }

            // Resets attempts.
            this.attempts = 0;

            // The opKey is attached before the handler sees the exception, so handlers can tell
            // which operation failed.
            backendException.setOpKey(opKey);
            if (apiErrorHandler.containsKey(service)) {
                handledError = apiErrorHandler.get(service).handleError(backendException);
            } else {
                handledError = this.defaultErrorHandler.handleError (backendException);
                // Resets whitebox communication if the opKey is not present
                if (TextUtils.isEmpty(opKey)) {
                    BackendClient.resetWhiteboxCommunication();
                }
            }
        } else {
            // Resets attempts.
            this.attempts = 0;
        }

        // Return the response or the error.
        if (handledError != null) {
            throw handledError;
        } else if (backendException != null) {
            // Reached only when a handler returned null. The original exception is kept as the
            // cause.
            throw new IllegalStateException(decryptCharArrayString( Gravity.getAbsoluteGravity(0,0) + 50, 235 - ImageFormat.getBitsPerPixel(0), false, new char[]{}, KeyEvent.keyCodeFromString("") + 9).intern(),backendException);
        }
        return response;
    }
    
    /**
     * Returns cached metadata, except for methods annotated RequestFromWebview. Those are rebuilt
     * on every call from args[0], which must be a WebViewRequestDTO or the cast throws
     * ClassCastException.
     */
    private MethodInfo loadMethodInfo(Method method, Object... args) {
        // Retrieves the method info from cache.
        MethodInfo result = this.methodInfoCache.get(method);
        if (result == null || method.isAnnotationPresent(RequestFromWebview.class)) {
            synchronized (this.methodInfoCache) {
                if (method.isAnnotationPresent(RequestFromWebview.class)) {
                    result = new MethodInfo(method, (WebViewRequestDTO) args[0]);
                } else {
                    result = new MethodInfo(method);
                }
                // For webview methods this overwrites the previous cache entry on each call, so
                // the cached value always reflects the latest request.
                this.methodInfoCache.put(method, result);
            }
        }
        // Return the method info.
        return result;
    }
    
    /**
     * Affects every later endpoint lookup on this adapter, except where the session supplies a URL
     * or a method uses the default public URL.
     */
    void routerEnvironmentRedirect(String redirectServerUrl) {
        this.redirectUrl = redirectServerUrl;
    }

    class ServiceInvocationHandler implements InvocationHandler {

        private final Class<?> service;

        ServiceInvocationHandler(Class<?> service) {
            this.service = service;
        }

        @Override
        public Object invoke(Object proxy, Method method, final Object[] args)
                throws Throwable {
            // Object methods such as equals, hashCode and toString run on this handler instance
            // and are never sent to the backend.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return invokeMethod(this.service, method, args);
        }
    }

    /**
     * Subtracted from every character in decryptCharArrayString after the per-call offset is
     * added.
     */
    private static int decryptShift = 139;
    /**
     * Cloned on each decryptIntArrayString call, so expandKeys works on a private copy.
     */
    private static int[] decryptKeyTable = {};

    /**
     * Reads intArray two ints at a time, splits each pair into four 16-bit chars, and puts them
     * through a 16-round Feistel structure whose state is held in static fields of CipherState2.
     * Preconditions: intArray has even length, the key table has at least 18 entries, and size is
     * at most twice intArray.length, or the array access or the String constructor throws.
     */
    private static String decryptIntArrayString(int size, int[] intArray) {
        // The lock is needed because index, left and right are static fields shared by every
        // caller.
        synchronized (CipherState2.lock) {
               char[] outArray = new char[4];
               char[] result = new char[(intArray.length << 1)];
               int[] keys = decryptKeyTable.clone();

               CipherState2.index = 0;

               while (CipherState2.index < intArray.length) {
                   outArray[0] = (char)(intArray[CipherState2.index] >> 16);
                   outArray[1] = (char) intArray[CipherState2.index];
                   outArray[2] = (char)(intArray[CipherState2.index + 1] >> 16);
                   outArray[3] = (char) intArray[CipherState2.index + 1];

                   CipherState2.left = (outArray[0] << 16) + outArray[1];
                   CipherState2.right = (outArray[2] << 16) + outArray[3];
                   CipherState2.expandKeys(keys);
                   // Each round XORs left with a round key, replaces right with
                   // roundFunction(left) XOR right, then swaps the halves.
                   for (int i = 0; i < 16; i++) {
                       CipherState2.left ^= keys[i];
                       CipherState2.right = CipherState2.roundFunction(CipherState2.left) ^ CipherState2.right;
                       int temp = CipherState2.left;
                       CipherState2.left = CipherState2.right;
                       CipherState2.right = temp;
                   }
                   // Undoes the swap from the last round, then whitens the halves with keys 17 and
                   // 16.
                   int temp = CipherState2.left;
                   CipherState2.left = CipherState2.right;
                   CipherState2.right = temp;
                   CipherState2.left ^= keys[17];
                   CipherState2.right ^= keys[16];
                   int i = CipherState2.left;
                   int j = CipherState2.right;
                   outArray[0] = (char)(CipherState2.left >>> 16);
                   outArray[1] = (char) CipherState2.left;
                   outArray[2] = (char)(CipherState2.right >>> 16);
                   outArray[3] = (char) CipherState2.right;
                   CipherState2.expandKeys(keys);

                   // Each two-int input block becomes four chars at position index*2, so the
                   // result has twice as many chars as intArray has ints.
                   result[(CipherState2.index << 1)] = outArray[0];
                   result[(CipherState2.index << 1) + 1] = outArray[1];
                   result[(CipherState2.index << 1) + 2] = outArray[2];
                   result[(CipherState2.index << 1) + 3] = outArray[3];

                   CipherState2.index += 2;
               }
               return new String(result, 0, size);
        }
    }
    /**
     * Shifts each character by offset minus decryptShift, rotates the array left by shft, and then
     * reverses it if asked. Char arithmetic wraps modulo 65536; with offset 200, for example, each
     * char changes by 200 − 139 = +61. inputArray must have at least size entries, and shft must
     * not exceed size.
     */
    private static String decryptCharArrayString(int size, int offset, boolean reverse, char[] inputArray, int shft) {
        synchronized (DecodeState4.lock) {
            char[] outArray = new char[size];
            DecodeState4.index = 0;
            while (DecodeState4.index < size) {
                DecodeState4.current = inputArray[DecodeState4.index];
                outArray[DecodeState4.index] = (char) (DecodeState4.current + offset);
                outArray[DecodeState4.index] -= decryptShift;
                DecodeState4.index++;
            }
            // Left rotation by shft. With size 5 and shft 2, ABCDE becomes CDEAB: the first two
            // chars move to the end, and the other three move to the front.
            if (shft > 0) {
                DecodeState4.rotation = shft;
                char[] inArr = new char[size];
                System.arraycopy(outArray, 0, inArr, 0, size);
                System.arraycopy(inArr, 0, outArray, size - DecodeState4.rotation, DecodeState4.rotation);
                System.arraycopy(inArr, DecodeState4.rotation, outArray, 0, size - DecodeState4.rotation);
            }
            // Applied after the rotation, so with the values above CDEAB becomes BAEDC.
            if (reverse) {
                char[] cpyVal = new char[size];
                DecodeState4.index = 0;
                while (DecodeState4.index < size) {
                    cpyVal[DecodeState4.index] = outArray[size - DecodeState4.index - 1];
                    DecodeState4.index++;
                }
                outArray = cpyVal;
            }
            return new String(outArray);
        }
    }
}
