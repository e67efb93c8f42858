/*
 * Passes a BackendException to one overridable hook chosen by its kind, then returns the exception
 * unchanged. Every hook here does nothing and returns false, so without a subclass the handler
 * only passes the cause through. handleError never looks at what a hook returns.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.exception.BackendException;

/**
 * Hands each failure to the hook of its kind, then gives the caller the failure itself.
 * Subclasses override the hooks they care about; each returns whether it dealt with the failure.
 */
public class DefaultErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(BackendException cause) {
        switch (cause.getKind()) {
            case CONVERSION:
                handleConversionException(cause);
                break;
            case HTTP:
                handleHttpException(cause);
                break;
            case NETWORK:
                handleNetworkException(cause);
                break;
            case ROUTER:
                handleRouter(cause);
                break;
            case TOKEN:
                handleToken(cause);
                break;
            case SESSION:
                handleSession(cause);
                break;
            case SIMULTANEOUS_SESSION:
                handleSimultaneousSession(cause);
                break;
            case VERSION_CONTROL:
                handleVersionControl(cause);
                break;
            // Any kind that has no case of its own above goes to handleUnexpected.
            default:
                handleUnexpected(cause);
                break;
        }
        // Returned whether or not a hook dealt with it, so the caller always gets the original
        // exception to throw or report.
        return cause;
    }

    /**
     * Every hook's default is false, meaning not dealt with. Overriding one changes the handling
     * of its own kind only.
     */
    public boolean handleConversionException(BackendException throwable) {
        return false;
    }

    public boolean handleHttpException(BackendException throwable) {
        return false;
    }

    public boolean handleNetworkException(BackendException throwable) {
        return false;
    }

    public boolean handleRouter(BackendException throwable) {
        return false;
    }

    public boolean handleUnexpected(BackendException throwable) {
        return false;
    }

    public boolean handleToken(BackendException throwable) {
        return false;
    }

    public boolean handleSession(BackendException throwable) {
        return false;
    }

    public boolean handleSimultaneousSession(BackendException throwable) {
        return false;
    }

    public boolean handleVersionControl(BackendException throwable) {
        return false;
    }
}
