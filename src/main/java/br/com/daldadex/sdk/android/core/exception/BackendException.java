/*
 * Wraps every kind of backend failure in one unchecked type for the error handlers. Each factory
 * sets the Kind, and for HTTP and router failures the status code, leaving NO_STATUS_CODE
 * otherwise. Only httpError parses an error body into an ErrorDTO, and it sets no cause. The
 * operation key is not known at creation and is set afterwards through setOpKey.
 */
package br.com.daldadex.sdk.android.core.exception;

import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.endpoint.BackendResponse;
import br.com.daldadex.sdk.android.core.model.ErrorDTO;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Every failure of a backend call, whatever its cause, reaches the error handlers as a
 * BackendException; its {@link Kind} tells which.
 */
public class BackendException extends RuntimeException {

    public enum Kind {
        NETWORK,
        CONVERSION,
        HTTP,
        ROUTER,
        TOKEN,
        SESSION,
        SIMULTANEOUS_SESSION,
        VERSION_CONTROL,
        UNEXPECTED
    }

    /** Status code of a failure that carries no HTTP answer. */
    public static final int NO_STATUS_CODE = -1;

    private final Kind kind;
    private final ErrorDTO error;
    private final int statusCode;
    /**
     * Not final: null until setOpKey is called after construction.
     */
    private String opKey;

    private BackendException(Kind kind, String message, Throwable cause, ErrorDTO error, int statusCode) {
        super(message, cause);
        this.kind = kind;
        this.error = error;
        this.statusCode = statusCode;
    }

    /**
     * Used by the factories whose failure has no status or error body: the message is the cause's
     * own, and a null cause makes getMessage throw.
     */
    private static BackendException of(Kind kind, Throwable cause) {
        return new BackendException(kind, cause.getMessage(), cause, null, NO_STATUS_CODE);
    }

    public static BackendException networkError(IOException exception) {
        return of(Kind.NETWORK, exception);
    }

    public static BackendException conversionError(ConversionException exception) {
        return new BackendException(Kind.CONVERSION, exception.getMessage(), exception, null, NO_STATUS_CODE);
    }

    /**
     * An answer with an error status; the error body (JSON) becomes {@link #getError()}.
     */
    public static BackendException httpError(BackendResponse<?> response, ResponseBody errorBody) {
        // The message names the status, as "HTTP 404" for a 404 answer; the cause stays null.
        return new BackendException(Kind.HTTP, "HTTP " + response.code(), null, readError(errorBody),
                response.code());
    }

    public static BackendException routerException(RouterException exception) {
        // The router exception's code becomes the status code.
        return new BackendException(Kind.ROUTER, exception.getMessage(), exception, null, exception.getCode());
    }

    public static BackendException tokenException(TokenException exception) {
        return of(Kind.TOKEN, exception);
    }

    public static BackendException sessionException(SessionException exception) {
        return of(Kind.SESSION, exception);
    }

    public static BackendException simultaneousSessionException(SimultaneousSessionException exception) {
        return of(Kind.SIMULTANEOUS_SESSION, exception);
    }

    public static BackendException versionControlException(VersionControlException exception) {
        return of(Kind.VERSION_CONTROL, exception);
    }

    public static BackendException unexpectedError(Throwable exception) {
        return of(Kind.UNEXPECTED, exception);
    }

    /**
     * A JSON object is mapped into an ErrorDTO that also keeps the raw object; an array gives an
     * empty ErrorDTO holding the array; any other JSON, such as a bare string or number, gives
     * null.
     */
    private static ErrorDTO readError(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // string() reads the whole body, and OkHttp lets a body be read only once, so it
            // cannot be read again after this.
            JsonElement json = JsonParser.parseString(errorBody.string());
            ErrorDTO error;
            if (json.isJsonObject()) {
                error = SDKUtils.GSON.fromJson(json, ErrorDTO.class);
                error.setJson(json.getAsJsonObject());
            } else if (json.isJsonArray()) {
                error = new ErrorDTO();
                error.setArrayJson(json.getAsJsonArray());
            } else {
                return null;
            }
            return error;
        } catch (IOException | RuntimeException e) {
            // A body that is not JSON leaves no error detail.
            return null;
        }
    }

    public Kind getKind() {
        return kind;
    }

    public ErrorDTO getError() {
        return error;
    }

    /**
     * @return the HTTP status of the answer, or {@link #NO_STATUS_CODE} when there was none.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getOpKey() {
        return opKey;
    }

    public void setOpKey(String opKey) {
        this.opKey = opKey;
    }
}
