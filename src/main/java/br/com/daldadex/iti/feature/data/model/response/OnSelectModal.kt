package br.com.daldadex.iti.feature.data.model.response

/** The modal shown when an automatic debit account is chosen. */
enum class OnSelectModal {
    NONE,
    ENABLING_AUTOMATIC_DEBIT_OVERDUE_ITAU_UNIBANCO,
    INACTIVE_TOKEN_ITAU_UNIBANCO
}
