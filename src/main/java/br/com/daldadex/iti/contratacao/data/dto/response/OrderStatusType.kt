package br.com.daldadex.iti.contratacao.data.dto.response

/** The state of a merchant's order. */
enum class OrderStatusType {
    PENDING_PAYMENT, PROCESSING, IN_DELIVERY, DELIVERED, CANCELLED
}
