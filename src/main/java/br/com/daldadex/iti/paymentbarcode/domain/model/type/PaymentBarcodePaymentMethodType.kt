package br.com.daldadex.iti.paymentbarcode.domain.model.type

/** How a bank slip is paid, by the server's method name. */
enum class PaymentBarcodePaymentMethodType {
    BALANCE,
    CREDIT_CARD
}
