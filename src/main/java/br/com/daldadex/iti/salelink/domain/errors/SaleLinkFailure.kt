/*
 * Maps an exception thrown by a remote call to one of a fixed set of failure kinds that the domain
 * layer can react to.
 */
package br.com.daldadex.iti.salelink.domain.errors

import br.com.daldadex.iti.sdk.itiktxcore.extensions.EJ9ErrorType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import java.net.UnknownHostException

sealed class SaleLinkFailure {
    object MaintenanceFailure : SaleLinkFailure()

    object BackendFailure : SaleLinkFailure()

    object BusinessFailure : SaleLinkFailure()

    object NoInternetConnection : SaleLinkFailure()

    object NoValidFailure : SaleLinkFailure()

    companion object {
        fun getFailure(ex: Exception): SaleLinkFailure {
            // BackendFailure is the fallback and stays the result whenever the resolve callback is
            // not invoked or reports an unlisted error type.
            var failure: SaleLinkFailure = BackendFailure

            when {
                // Network errors, or a cause of UnknownHostException, go straight to
                // NoInternetConnection without consulting EJ9ErrorType.
                !ex.isNetworkError() && ex.cause !is UnknownHostException -> {
                    EJ9ErrorType.resolve(
                        ex = ex,
                        onEJ9 = { errorType ->
                            failure = when (errorType) {
                                EJ9ErrorType.NO_NETWORK -> NoInternetConnection
                                EJ9ErrorType.BUSINESS_ERROR -> BusinessFailure
                                // AUTH_CANCEL is kept apart from backend errors as NoValidFailure.
                                EJ9ErrorType.AUTH_CANCEL -> NoValidFailure
                                else -> BackendFailure
                            }
                        }
                    )
                }
                else -> failure = NoInternetConnection
            }

            return failure
        }
    }
}
