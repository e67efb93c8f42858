package br.com.daldadex.iti.reinsertion.ui.adapters

import androidx.annotation.DrawableRes

/** One page of the first-access onboarding. */
data class PageView(
    @DrawableRes val image: Int,
    val title: String,
    val description: String
)
