package com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask

/**
 * How a debounced action is scheduled: after [delay] ms, or at once when [runNow] is set or there is
 * no delay.
 */
data class InfoJob(
    val runNow: Boolean = false,
    val delay: Long = 0L
) {
    fun hasDelay(): Boolean = !runNow && delay > 0L
}
