package br.com.daldadex.iti.feature.domain.model

/** The status of a managed consent, read from the raw status the server sends. */
enum class ManagementStatus {
    ACTIVE,
    TEMPORARILY_UNAVAILABLE,
    EXPIRED,
    CLOSED;

    companion object {
        /** The status named by [value] (any case); an unknown value reads as [CLOSED]. */
        fun fromValue(value: String?): ManagementStatus =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: CLOSED
    }
}
