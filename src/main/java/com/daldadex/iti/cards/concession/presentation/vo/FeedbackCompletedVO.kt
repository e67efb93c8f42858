/*
 * Parcelable feedback text for a completed step, in which only level may be null.
 */
package com.daldadex.iti.cards.concession.presentation.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackCompletedVO(
    val title: String,
    val reward: String,
    val nextStep: String,
    val button: String,
    val level: String?
) : Parcelable
