package br.com.daldadex.iti.feature.data.model.response

/** The account an automatic debit is drawn from. */
enum class AccountType {
    AUTOMATIC_DEBIT_ITI_ITAU,
    AUTOMATIC_DEBIT_ITAU_UNIBANCO
}
