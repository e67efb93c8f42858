package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeEffectPaymentResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType

internal class PaymentBarcodeEffectPaymentModelMapper {
    fun map(response: PaymentBarcodeEffectPaymentResponse): PaymentBarcodeEffectPaymentModel {
        return PaymentBarcodeEffectPaymentModel(
            receiptAuthentication = response.receiptAuthentication,
            beneficiaryName = response.beneficiaryName,
            totalValue = response.totalValue,
            feeValue = response.feeValue,
            scheduledDate = response.scheduledDate,
            paymentMethodType = response.paymentMethodType?.let {
                PaymentBarcodePaymentMethodType.valueOf(
                    it
                )
            },
            isScheduled = response.isScheduled
        )
    }
}
