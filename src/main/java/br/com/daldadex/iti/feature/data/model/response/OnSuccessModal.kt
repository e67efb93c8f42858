package br.com.daldadex.iti.feature.data.model.response

/** The modal shown after automatic debit is enabled. */
enum class OnSuccessModal {
    NONE,
    ENABLING_AUTOMATIC_DEBIT_ON_DUE_DATE_ITI_ITAU,
    ENABLING_AUTOMATIC_DEBIT_OVERDUE_SINGLE_ITI_ITAU,
    ENABLING_AUTOMATIC_DEBIT_OVERDUE_MULTIPLE_ITI_ITAU,
    ENABLING_AUTOMATIC_DEBIT_OVERDUE_MULTIPLE_MICROCREDIT_ITI_ITAU
}
