/*
 * Copies a promo code answer into view data field by field, with no defaults or checks. The
 * original amount and installment count travel beside the discounted total and installment value.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.PromoCodeResponse
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData

object LoadPromoCodeViewDataMapper {
    fun map(response: PromoCodeResponse) = PromoCodeViewData(
        voucherCode = response.voucherCode,
        discount = response.discount,
        total = response.total,
        installmentValue = response.installmentValue,
        message = response.message,
        originalAmount = response.originalAmount,
        originalInstallmentQuantity = response.originalInstallmentQuantity
    )
}
