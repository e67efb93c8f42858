/*
 * Turns a caught exception into a ConsentResult.Error: network errors become NoInternetConnection,
 * and any other exception becomes BackendFailure.
 */
package br.com.daldadex.iti.positiveregistrationconsent.extension

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError

internal fun toConsentResult(exception: Exception): ConsentResult.Error =
    if (exception.isNetworkError()) {
        ConsentResult.Error(ConsentFailure.NoInternetConnection)
    } else {
        // Anything that isNetworkError rejects ends up here, with the exception kept inside the
        // failure.
        ConsentResult.Error(ConsentFailure.BackendFailure(exception))
    }
