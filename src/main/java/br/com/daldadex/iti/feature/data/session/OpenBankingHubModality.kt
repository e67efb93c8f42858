package br.com.daldadex.iti.feature.data.session

/** The kind of account the user is signed in with. */
enum class OpenBankingHubModality {
    PF,
    PJ
}
