package br.com.daldadex.iti.limits.domain.model

/**
 * One limit behind an action list row (DataAction): its name and current value.
 */
data class LimitBO(
    val name: String,
    val currentLimit: Double
)
