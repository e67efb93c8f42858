package br.com.daldadex.iti.creditcard.features.hub.remote.model

/** The state of a timeline purchase on the server; an unknown value reads as null. */
enum class TimelineEventStatusResponse {
    APPROVED,
    REVOKED
}
