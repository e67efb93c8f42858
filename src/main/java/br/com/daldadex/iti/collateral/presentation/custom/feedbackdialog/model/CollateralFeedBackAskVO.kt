/*
 * Parcelable value grouping a feedback prompt's title, subtitle, nested message and option set,
 * all required and non-null.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollateralFeedBackAskVO(
    private val title: String,
    private val subTitle: String,
    private val message: CollateralFeedBackMessageVO,
    private val options: CollateralFeedbackAskOptionsVO
) : Parcelable
