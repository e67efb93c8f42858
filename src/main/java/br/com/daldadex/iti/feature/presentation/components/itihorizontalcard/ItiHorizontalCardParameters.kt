package br.com.daldadex.iti.feature.presentation.components.itihorizontalcard

import androidx.annotation.DrawableRes

/** What an [ItiHorizontalCard] shows: title, description, illustration, the arrow's text, and its click. */
data class ItiHorizontalCardParameters(
    val title: String,
    val description: String,
    @DrawableRes val illustration: Int,
    val arrowDescription: String,
    val onClick: () -> Unit
)
