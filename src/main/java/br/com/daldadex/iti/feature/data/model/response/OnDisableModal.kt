package br.com.daldadex.iti.feature.data.model.response

/** The modal shown before automatic debit is disabled. */
enum class OnDisableModal {
    DISABLED_AUTOMATIC_DEBIT_ITI_ITAU,
    DISABLED_AUTOMATIC_DEBIT_ITAU_UNIBANCO
}
