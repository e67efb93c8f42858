package br.com.daldadex.iti.creditcard.features.hub.data.mapper

/** The automatic debit of the current invoice, as the hub's invoice section shows it. */
enum class AutomaticDebitStates {
    ACTIVE,
    PAUSED,
    INACTIVE
}
