package br.com.daldadex.iti.limits.routes

/**
 * The entry screens of the limits flow, sent by name under LimitsActivity's "LIMITS" extra.
 */
enum class LimitsDeeplink {
    HOME,
    DAILY,
    LIST_SAME_OWNERSHIP,
    SAFE_LIST,
    DIFFERENT_OWNERSHIP,
    DIFFERENT_OWNERSHIP_PJ;

    companion object {
        /** The constant with this name, or null for any other value. */
        fun fromValue(value: String): LimitsDeeplink? = values().firstOrNull { it.name == value }
    }
}
