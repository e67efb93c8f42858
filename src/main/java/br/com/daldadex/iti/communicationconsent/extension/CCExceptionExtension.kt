/*
 * Maps an exception to a consent error: NoInternetConnection when isNetworkError reports a network
 * error, otherwise BackendFailure wrapping the exception. The safe cast passes null for any
 * exception that is not a BackendException.
 */
package br.com.daldadex.iti.communicationconsent.extension

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.sdk.android.core.exception.BackendException

internal fun Exception.toConsentError(): ConsentResult.Error {
    return if ((this as? BackendException).isNetworkError()) {
        ConsentResult.Error(ConsentFailure.NoInternetConnection)
    } else {
        ConsentResult.Error(ConsentFailure.BackendFailure(this))
    }
}
