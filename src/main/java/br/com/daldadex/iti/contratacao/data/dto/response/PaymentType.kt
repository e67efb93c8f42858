package br.com.daldadex.iti.contratacao.data.dto.response

/** How an order is paid. */
enum class PaymentType {
    CREDIT_CARD, PIX
}
