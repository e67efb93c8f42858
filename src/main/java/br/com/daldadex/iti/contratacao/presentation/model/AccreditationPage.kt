package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/** One page of a walkthrough: its picture and text. */
@Parcelize
data class AccreditationPage(
    @DrawableRes val image: Int,
    val information: String
) : Parcelable
