/*
 * Carries one payment method entry and copies it, field for field, into a PaymentMethodsVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentMethodsVO

data class PaymentMethodsBO(
    val type: String?,
    val status: String?,
    val selected: Boolean,
    val value: Double?
) {
    /**
     * The copy is positional, and selected is the one field here that cannot be null.
     */
    fun toPaymentMethodsVO() = PaymentMethodsVO(
        type, status, selected, value
    )
}
