package br.com.daldadex.iti.contratacao.presentation.model

/** The payment method a merchant picks. */
enum class PaymentType {
    CREDIT_CARD, PIX
}
