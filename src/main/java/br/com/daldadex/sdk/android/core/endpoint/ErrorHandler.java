package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.exception.BackendException;

/**
 * Turns a failed backend call into the throwable its caller receives.
 */
public interface ErrorHandler {

    Throwable handleError(BackendException cause);
}
