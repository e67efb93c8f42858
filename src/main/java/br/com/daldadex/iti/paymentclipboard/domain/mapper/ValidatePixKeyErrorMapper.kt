/*
 * Turns a failure from validating a Pix key into a ValidatePixKeyError.
 */
package br.com.daldadex.iti.paymentclipboard.domain.mapper

import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError

interface ValidatePixKeyErrorMapper {
    fun map(error: Throwable): ValidatePixKeyError
}
