/*
 * Parcelable value holding three private lists of option strings, one each for like, dislike and
 * love-it.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollateralFeedbackAskOptionsVO(
    private val like: List<String>,
    private val dislike: List<String>,
    private val loveIt: List<String>
) : Parcelable
