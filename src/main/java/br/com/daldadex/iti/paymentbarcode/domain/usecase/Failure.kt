package br.com.daldadex.iti.paymentbarcode.domain.usecase

/**
 * A sealed set of failure kinds, in which BackendFailure and GenericError carry the causing
 * Throwable.
 */
sealed class Failure {
    object NoActionFailure : Failure()
    object NoInternetConnection : Failure()
    data class BackendFailure(var t: Throwable) : Failure()

    data class GenericError(val t: Throwable) : Failure()
}
