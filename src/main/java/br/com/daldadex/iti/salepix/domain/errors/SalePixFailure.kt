/*
 * Maps a Throwable to a SalePixFailure kind: offline errors become NoInternetConnection first, and
 * otherwise an EJ9ErrorType callback picks the kind.
 */
package br.com.daldadex.iti.salepix.domain.errors

import br.com.daldadex.iti.sdk.itiktxcore.extensions.EJ9ErrorType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isOffline
import java.net.UnknownHostException

sealed class SalePixFailure {
    object NoInternetConnection : SalePixFailure()

    object BackendFailure : SalePixFailure()

    object MaintenanceFailure : SalePixFailure()

    object NoValidFailure : SalePixFailure()

    companion object {
        fun getFailure(e: Throwable): SalePixFailure {
            // BackendFailure is the default, returned as is if the callback below never runs.
            var salePixFailure: SalePixFailure = BackendFailure

            //If exception is offline
            if (e.isOffline || e.cause is UnknownHostException) {
                salePixFailure = NoInternetConnection
            } else {
                EJ9ErrorType.getEJ9ErrorType(e) {
                    // A NO_NETWORK error type gives the same result as the offline check, so both
                    // paths report no connection.
                    salePixFailure = when (it) {
                        EJ9ErrorType.NO_NETWORK -> NoInternetConnection
                        EJ9ErrorType.AUTH_CANCEL -> NoValidFailure
                        else -> BackendFailure
                    }
                }
            }
            return salePixFailure
        }
    }
}
