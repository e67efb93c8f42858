package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A campaign's landing page as the campaign screen shows it. */
@Parcelize
data class CampaignViewData(
    val title: String?,
    val imageLink: String?,
    val imageDescription: String?,
    val texts: List<String>,
    val buttons: List<ButtonViewData>
) : Parcelable
