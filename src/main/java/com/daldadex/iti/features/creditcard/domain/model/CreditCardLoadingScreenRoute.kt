package com.daldadex.iti.features.creditcard.domain.model

/** A screen that the loading screen can open. */
interface CreditCardScreenRoute

/**
 * The screen that the proposal status names (matched on [id], ignoring case), or where a failed
 * load goes.
 */
enum class CreditCardLoadingScreenRoute(val id: String) : CreditCardScreenRoute {
    ONBOARDING("ONBOARDING"),
    REQUEST_IN_ANALYSIS("REQUEST_IN_ANALYSIS"),
    REQUEST_APPROVED("REQUEST_APPROVED"),
    REQUEST_DENIED("REQUEST_DENIED"),
    HOME("HOME"),
    NOT_ALLOWED("NOT_ALLOWED"),
    CANCELLED("CANCELLED"),
    WAYOUT("WAYOUT"),
    ERROR("ERROR"),
    ERROR_NETWORK("ERROR_NETWORK"),
    UNKNOWN("UNKNOWN")
}
