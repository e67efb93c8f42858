/*
 * Parcelable value holding a feedback message's title, subtitle and placeholder text, each
 * required and non-null.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollateralFeedBackMessageVO(
    private val placeholder: String,
    private val subtitle: String,
    private val title: String
) : Parcelable
