/*
 * Maps the payment execution response into the domain model. A missing receipt authentication or
 * beneficiary name becomes an empty string, and the method type name is parsed into the enum.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeEffectPaymentResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType

class PaymentBarcodeEffectPaymentModelMapper {
    fun map(response: PaymentBarcodeEffectPaymentResponse): PaymentBarcodeEffectPaymentModel {
        return PaymentBarcodeEffectPaymentModel(
            receiptAuth = response.receiptAuthentication.orEmpty(),
            beneficiaryName = response.beneficiaryName.orEmpty(),
            totalValue = response.totalValue,
            feeValue = response.feeValue,
            scheduledDate = response.scheduledDate,
            paymentMethodType = response.paymentMethodType?.let {
                // valueOf needs the exact constant name and throws IllegalArgumentException for
                // any other string; a null type stays null.
                PaymentBarcodePaymentMethodType.valueOf(
                    it
                )
            },
            isScheduled = response.isScheduled
        )
    }
}
