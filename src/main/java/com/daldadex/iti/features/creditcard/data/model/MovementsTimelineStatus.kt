package com.daldadex.iti.features.creditcard.data.model

/** The status of a posting in the movements list (its status field, by name). */
enum class MovementsTimelineStatus {
    APPROVED,
    CANCELLED,
    REFUSAL,
    UNKNOWN
}
