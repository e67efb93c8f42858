package com.daldadex.iti.cards.concession.presentation.vo

/**
 * Callers that omit isFailed get false, meaning a non-failed style.
 */
data class StyleTextMissionItemVO(
    val filled: Boolean,
    val textStatus: String,
    val isFailed: Boolean = false
) {
    /** A status with no text shows no tag, and its mission opens no modal. */
    fun isHidden(): Boolean = textStatus.isEmpty()
}
