package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of the on-boarding: its texts, image and palette. */
data class WalkThroughPage(
    @StringRes val title: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val headerColor: Int,
    @ColorRes val buttonTextColor: Int,
    @DrawableRes val buttonBackground: Int,
    @StringRes val buttonText: Int,
    @ColorRes val descriptionColor: Int,
    @DrawableRes val image: Int
)
