package br.com.daldadex.iti.contratacao.presentation.features.error

/**
 * Tipos utilizados para controlar como o conteúdo de erro do credenciamento é apresentado.
 * */
enum class AccreditationErrorTypeCode {
    /**
     * Params carry these constants by name, so renaming one breaks reading any parcel that holds
     * the old name.
     */
    NO_VALID_ERROR,
    GENERIC,
    NO_CONNECTION,
    DENIED_BUSINESS,
    DISABLED_FEATURE,
    PAYMENT_FAILED,
    PAYMENT_NOT_AUTHORIZED,
    PAYMENT_FAILED_BY_VALUE_HIGH_THAN_CARD_LIMIT,
    PAYMENT_FAILED_BY_CHOSEN_CARD_LIMIT,
    PAYMENT_FAILED_BY_NO_MORE_PAYMENTS_TODAY,
    PAYMENT_FAILED_BY_CARD_EXPIRED,
    PAYMENT_FAILED_BY_CARD_CANCELLED,
    PENDING_ACCREDITATION,
    SALE_CONTEST,
    STOCKOUT,
    ORDER_CANCELLED,
    ORDER_CANCELLED_RETRY,
}
