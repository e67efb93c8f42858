package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** A walkthrough: its title, pages, the analytics flow name and the screen number its back tag takes. */
@Parcelize
data class AccreditationPageViewData(
    @StringRes val title: Int,
    val pages: List<AccreditationPage>,
    val flow: String,
    val screen: Int
) : Parcelable
