package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

/** The ways to pay the invoice the server offers (PaymentOptionsResponse.paymentType). */
enum class PaymentTypes {
    ITI_BALANCE,
    BANKSLIP,
    PIX
}
