/*
 * Length state of the typed reason, emitted on each text change for the activity to render.
 */
package com.daldadex.iti.features.onboarding.abandon

data class OnboardAbandonReasonVO(
    val inputTextCount: Int,
    val maxLengthWarning: Boolean,
    val remainingCharactersWarning: Boolean,
    val remainingCharactersCount: Int,
    val enableSendAnswerButton: Boolean
)
