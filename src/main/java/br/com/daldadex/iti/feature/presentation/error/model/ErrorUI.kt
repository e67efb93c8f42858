package br.com.daldadex.iti.feature.presentation.error.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the hub's error sheet shows: illustration, title, description and its buttons. */
@Parcelize
data class ErrorUI(
    val illustrationRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val primaryAction: ButtonActionErrorUI?,
    val secondaryAction: ButtonActionErrorUI?,
    val closeAction: ButtonActionErrorUI?,
    val analyticsPageName: String
) : Parcelable
