/*
 * Parcelable value carrying the nullable open-field text that is handed to the send callback.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollateralFeedbackSendOpenField(
    val openField: String?
) : Parcelable
