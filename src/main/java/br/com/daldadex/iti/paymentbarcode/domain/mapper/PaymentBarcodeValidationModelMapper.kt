/*
 * Builds the barcode validation domain model from a validation response, copying the top-level
 * fields and nesting the mapped details. Inside the details, the payment method type text is
 * converted to an enum constant, and credit card details are mapped only when the response
 * includes them.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.CreditCardDetailsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.ValidationPaymentBarcodeDetailsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.ValidationPaymentBarcodeResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeCreditCardDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType

class PaymentBarcodeValidationModelMapper {
    fun toValidationModel(
        response: ValidationPaymentBarcodeResponse
    ) = PaymentBarcodeValidationModel(
        paymentId = response.paymentId,
        message = response.message,
        allowed = response.allowed,
        scheduled = response.scheduled,
        barcode = response.barcode,
        details = mapValidationDetails(response.details)
    )

    /**
     * PaymentBarcodePaymentMethodType.valueOf needs an exact, case-sensitive match with a constant
     * name. Any other text throws IllegalArgumentException, and the whole toValidationModel call
     * fails.
     */
    private fun mapValidationDetails(
        response: ValidationPaymentBarcodeDetailsResponse
    ) = PaymentBarcodeValidationDetailsModel(
        paymentMethodType = PaymentBarcodePaymentMethodType.valueOf(response.paymentMethodType),
        totalAmount = response.totalAmount,
        paymentDate = response.paymentDate,
        balanceValue = response.balanceValue,
        creditCardDetails = response.creditCardDetails?.let { mapCreditCardDetails(it) }
    )

    /**
     * cardProfile from the response is stored as cardColor, and every other field keeps its name.
     * This runs only when creditCardDetails is non-null.
     */
    private fun mapCreditCardDetails(
        response: CreditCardDetailsResponse
    ) = PaymentBarcodeCreditCardDetailsModel(
        installments = response.installments,
        tax = response.tax,
        taxPercentage = response.taxPercentage,
        amount = response.amount,
        cardName = response.cardName,
        last4Digits = response.last4Digits,
        network = response.network,
        cardColor = response.cardProfile,
    )
}
