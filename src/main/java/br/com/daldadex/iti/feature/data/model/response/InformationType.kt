package br.com.daldadex.iti.feature.data.model.response

/** A line of information about an automatic debit account. */
enum class InformationType {
    NONE
}
