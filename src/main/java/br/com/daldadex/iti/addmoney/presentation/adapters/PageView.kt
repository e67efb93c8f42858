package br.com.daldadex.iti.addmoney.presentation.adapters

import androidx.annotation.DrawableRes

class PageView(
    @DrawableRes val image: Int,
    val title: String,
    val subtitle: String
)
