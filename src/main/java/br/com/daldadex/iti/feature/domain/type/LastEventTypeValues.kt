package br.com.daldadex.iti.feature.domain.type

/** The last event of an onboarding status answer (last_event_type); values are the plain names, the server's are not in the tree. */
enum class LastEventTypeValues(val value: String) {
    ACCOUNT("ACCOUNT"),
    FRAUD("FRAUD")
}
