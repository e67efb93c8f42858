package br.com.daldadex.iti.contratacao.presentation.model

/** How an order in the orders list was paid. */
enum class PaymentMethod {
    CREDIT_CARD, PIX
}
