package com.daldadex.iti.features.creditcard.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One benefit of the credit card: its title, description and icon. */
data class BenefitViewData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
)
