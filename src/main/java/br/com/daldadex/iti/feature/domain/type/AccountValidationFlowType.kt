package br.com.daldadex.iti.feature.domain.type

/** Which account validation the loading screen waits for: the identity check (wayout) or a minor's registration. */
enum class AccountValidationFlowType {
    WAYOUT,
    MINOR_INF,
}
