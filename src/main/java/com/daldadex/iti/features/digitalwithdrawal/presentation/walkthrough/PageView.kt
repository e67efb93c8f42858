/*
 * Holds one walkthrough page: a drawable resource id plus four texts the adapter binds.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough

import androidx.annotation.DrawableRes

data class PageView(
    @DrawableRes val image: Int,
    val title: String,
    val subTitle: String,
    val iconTip: String,
    val tipSuggestion: String
)
