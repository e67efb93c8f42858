package br.com.daldadex.iti.creditcard.features.physicalcard.remote.model

/**
 * The state of the physical card the server reports.
 */
enum class CreditCardState {
    ACTIVE,
    BLOCKED_BY_USER,
    BLOCKED,
    CANCELLED,
    UNKNOWN
}
