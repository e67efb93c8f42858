/*
 * The ways validating a Pix key can fail. The mapper gives LoadingError for an HTTP error that
 * carries no status.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

sealed class ValidatePixKeyError {
    object LoadingError : ValidatePixKeyError()
    object PixKeyNotFoundError : ValidatePixKeyError()
    object TooManyRequestsError : ValidatePixKeyError()
    object CommunicationError : ValidatePixKeyError()
    object SameOwnershipError : ValidatePixKeyError()
    object InternetConnectionError : ValidatePixKeyError()
    object UnexpectedError : ValidatePixKeyError()
}
