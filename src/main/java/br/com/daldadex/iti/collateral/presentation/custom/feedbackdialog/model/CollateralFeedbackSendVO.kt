/*
 * Parcelable value pairing a nullable category with a nullable option chosen within that category.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollateralFeedbackSendVO(
    val category: String?,
    val categoryOption: String?
) : Parcelable
