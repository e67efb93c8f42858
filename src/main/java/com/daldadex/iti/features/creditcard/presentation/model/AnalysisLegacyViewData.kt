package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the credit analysis shows its legacy screen. */
@Parcelize
data class AnalysisLegacyViewData(val isLegacy: Boolean = false) : Parcelable
