package br.com.daldadex.iti.contratacao.presentation.model

/** The state of an order as the order screens show it. */
enum class OrderStatus {
    PENDING_PAYMENT, EXPIRED_PAYMENT, PAYMENT_CANCELLED, PAID, PROCESSING, IN_DELIVERY, PROCESSING_CANCEL, CANCELLED, CANCELLATION_FAILED
}
