/*
 * Validates a Pix key and returns its receiver; failures are thrown, not returned.
 */
package br.com.daldadex.iti.paymentclipboard.domain.repository

import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData

interface PixKeyRepository {
    suspend fun validatePixKey(key: String): PixKeyPaymentData
}
