package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.endpoint.legacy.MiddlewareCaller;
import br.com.daldadex.sdk.android.core.model.MiddlewareKeyValue;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A call of a legacy middleware operation: the operation, its payload (the "formato de edicao",
 * a string, or any other argument as JSON) and the user, handed to the {@link MiddlewareCaller};
 * the answer is the text the middleware returns.
 */
final class MiddlewareCall implements BackendCall<String> {

    private final String operation;
    private final String payload;
    private final String user;
    private final MiddlewareCaller caller;
    private final int readTimeout;
    private final int connectTimeout;

    /** An operation named by {@code @Middleware}; the user is the client of the session. */
    MiddlewareCall(String operation, Object arg, MiddlewareCaller caller, int readTimeout, int connectTimeout) {
        this(operation, arg, SessionManager.getInstance().getClientId(), caller, readTimeout, connectTimeout);
    }

    /** An operation of the universal menu; the user is the universal id the menu gave. */
    MiddlewareCall(MiddlewareKeyValue keyValue, Object[] args, MiddlewareCaller caller, int readTimeout,
                   int connectTimeout) {
        this(keyValue.getOp(), args != null && args.length > 0 ? args[0] : null, keyValue.getId(), caller,
                readTimeout, connectTimeout);
    }

    private MiddlewareCall(String operation, Object arg, String user, MiddlewareCaller caller, int readTimeout,
                           int connectTimeout) {
        this.operation = operation;
        this.payload = arg == null ? "" : arg instanceof String ? (String) arg : SDKUtils.GSON.toJson(arg);
        this.user = user == null ? "" : user;
        this.caller = caller;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    @Override
    public CallResponse<String> execute() throws IOException {
        final String answer;
        try {
            if (connectTimeout < 0 && readTimeout < 0) {
                answer = caller.execute(operation, payload, user);
            } else {
                answer = caller.execute(operation, payload, user, connectTimeout, readTimeout);
            }
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return () -> answer;
    }
}
