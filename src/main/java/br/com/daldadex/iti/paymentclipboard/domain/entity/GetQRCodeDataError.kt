/*
 * The ways reading a QR code can fail. The error mapper yields all but two of them; the use case
 * adds ExpiredQRCodeError and OverdueQrCodeError from the charge's dates.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

sealed class GetQRCodeDataError {
    object CommunicationError : GetQRCodeDataError()
    object PixKeyNotFoundError : GetQRCodeDataError()
    object BadQRCodeError : GetQRCodeDataError()
    object ExpiredQRCodeError : GetQRCodeDataError()
    object OverdueQrCodeError : GetQRCodeDataError()
    object SameOwnershipQRCodeError : GetQRCodeDataError()
    object NotAPixQRCodeError : GetQRCodeDataError()
    object InternetConnectionError : GetQRCodeDataError()
    object UnexpectedError : GetQRCodeDataError()
}
