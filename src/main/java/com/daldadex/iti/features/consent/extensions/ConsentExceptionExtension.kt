/*
 * Maps the exception of a failed consent call to ConsentResult.Error: network errors become
 * NoInternetConnection, and any other exception becomes a BackendFailure carrying it.
 */
package com.daldadex.iti.features.consent.extensions

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError

internal fun Exception.toConsentError(): ConsentResult.Error {
    return if (this.isNetworkError()) {
        ConsentResult.Error(ConsentFailure.NoInternetConnection)
    } else {
        ConsentResult.Error(ConsentFailure.BackendFailure(this))
    }
}
