/*
 * Sealed set of nine singleton error objects for validating a recent Pix entry; each is an object,
 * so == or an exhaustive when matches it, and such when expressions must grow with any new case.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

sealed class ValidateRecentPixError : IdentifiableError() {
    object Unidentified: ValidateRecentPixError()

    object NoInternet: ValidateRecentPixError()
    object SameOwnership: ValidateRecentPixError()
    object Communication: ValidateRecentPixError()
    object Generic: ValidateRecentPixError()
    object TooManyRequests: ValidateRecentPixError()
    object TransactionNotFound: ValidateRecentPixError()
    object KeyValidationFailed: ValidateRecentPixError()
    object KeyNotFound: ValidateRecentPixError()
}
