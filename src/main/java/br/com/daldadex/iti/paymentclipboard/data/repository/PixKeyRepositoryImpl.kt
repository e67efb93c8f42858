/*
 * Validates a Pix key by posting it to the key service and mapping the answer to domain payment
 * data.
 */
package br.com.daldadex.iti.paymentclipboard.data.repository

import br.com.daldadex.iti.paymentclipboard.data.dto.pixkey.ValidatePixKeyRequestBody
import br.com.daldadex.iti.paymentclipboard.data.dto.pixkey.toPixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.data.source.PixKeyEJ9Api
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.repository.PixKeyRepository

/**
 * API errors are not caught here. They reach the caller, which maps them.
 */
class PixKeyRepositoryImpl(private val api: PixKeyEJ9Api) : PixKeyRepository {
    override suspend fun validatePixKey(key: String): PixKeyPaymentData =
        api.validatePixKey(ValidatePixKeyRequestBody(key)).toPixKeyPaymentData()
}
