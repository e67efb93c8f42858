package br.com.daldadex.iti.contratacao.data.dto.response

/** How a cancelled order is refunded. */
enum class RefundType {
    CARD_REFUND, PIX_REFUND, ITI_ACCOUNT, NO_REFUND
}
