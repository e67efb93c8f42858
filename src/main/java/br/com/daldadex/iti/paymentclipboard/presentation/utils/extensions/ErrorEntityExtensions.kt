/*
 * Turns errors from Pix key validation and from QR code data lookups into the presentation events
 * that open the matching error screens. Each error case maps to exactly one event, and neither
 * mapping has a fallback branch.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions

import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError
import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.QRCodePixErrorEvent

/**
 * Maps each validation error to its own screen event. Because this when expression has no else
 * branch, adding a ValidatePixKeyError case breaks compilation until a branch is added here.
 */
internal fun ValidatePixKeyError.toPixKeyErrorEvent(): PixKeyErrorEvent = when (this) {
    ValidatePixKeyError.LoadingError -> PixKeyErrorEvent.OpenLoadingErrorScreen
    ValidatePixKeyError.PixKeyNotFoundError -> PixKeyErrorEvent.OpenPixKeyNotFoundErrorScreen
    ValidatePixKeyError.TooManyRequestsError -> PixKeyErrorEvent.OpenTooManyRequestsErrorScreen
    ValidatePixKeyError.CommunicationError -> PixKeyErrorEvent.OpenCommunicationErrorScreen
    ValidatePixKeyError.SameOwnershipError -> PixKeyErrorEvent.OpenSameOwnershipErrorScreen
    ValidatePixKeyError.InternetConnectionError -> PixKeyErrorEvent.OpenInternetConnectionErrorScreen
    ValidatePixKeyError.UnexpectedError -> PixKeyErrorEvent.OpenUnexpectedErrorScreen
}

/**
 * Follows the same exhaustive pattern for QR code lookups, which add cases the key check lacks:
 * bad, expired, overdue and non-Pix codes. The TooManyRequests and Loading errors have no QR code
 * counterpart.
 */
internal fun GetQRCodeDataError.toQRCodePixErrorEvent(): QRCodePixErrorEvent = when (this) {
    GetQRCodeDataError.CommunicationError -> QRCodePixErrorEvent.OpenCommunicationErrorScreen
    GetQRCodeDataError.PixKeyNotFoundError -> QRCodePixErrorEvent.OpenPixKeyNotFoundErrorScreen
    GetQRCodeDataError.BadQRCodeError -> QRCodePixErrorEvent.OpenBadQRCodeErrorScreen
    GetQRCodeDataError.ExpiredQRCodeError -> QRCodePixErrorEvent.OpenExpiredQRCodeErrorScreen
    GetQRCodeDataError.OverdueQrCodeError -> QRCodePixErrorEvent.OpenOverdueQrCodeErrorScreen
    GetQRCodeDataError.SameOwnershipQRCodeError -> QRCodePixErrorEvent.OpenSameOwnershipQRCodeErrorScreen
    GetQRCodeDataError.NotAPixQRCodeError -> QRCodePixErrorEvent.OpenNotAPixQRCodeErrorScreen
    GetQRCodeDataError.InternetConnectionError -> QRCodePixErrorEvent.OpenInternetConnectionErrorScreen
    GetQRCodeDataError.UnexpectedError -> QRCodePixErrorEvent.OpenUnexpectedErrorScreen
}
