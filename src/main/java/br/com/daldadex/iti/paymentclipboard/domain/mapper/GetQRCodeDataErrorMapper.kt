/*
 * Turns a failure from reading a QR code into a GetQRCodeDataError.
 */
package br.com.daldadex.iti.paymentclipboard.domain.mapper

import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError

interface GetQRCodeDataErrorMapper {
    fun map(error: Throwable): GetQRCodeDataError
}
