package br.com.daldadex.iti.feature.domain.type

/** The status of an onboarding status answer; values are the plain names, the server's are not in the tree. */
enum class StatusResponseTypeValues(val value: String) {
    OK("OK"),
    ERROR("ERROR"),
    CONNECTION_ERROR("CONNECTION_ERROR")
}
