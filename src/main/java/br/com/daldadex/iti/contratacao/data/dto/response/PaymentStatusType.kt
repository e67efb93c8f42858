package br.com.daldadex.iti.contratacao.data.dto.response

/** The state of an order's payment. */
enum class PaymentStatusType {
    PENDING, PAID, EXPIRED, CANCELLED
}
