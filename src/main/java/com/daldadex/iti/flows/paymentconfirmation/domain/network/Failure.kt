/*
 * Sealed failure result: either a backend failure carrying its error code, or Unknown.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.network

sealed class Failure {
    class BackendFailure(val errorCode: String) : Failure()
    object Unknown : Failure()
}
