package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The least and most that the installment's up-front payment can be. */
@Parcelize
data class InstallmentInputViewData(
    val minUpfront: Double,
    val maxUpfront: Double
) : Parcelable
