/*
 * Holds one button's display and action fields. Parcelize generates the Parcelable code so it can
 * go into a Bundle. Tracking and icon may be null.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model

import android.os.Parcelable
import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.IconButtonsAnalysis
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisCreditButtonsViewData(
    val name: String,
    val action: String,
    val link: String,
    val tracking: String?,
    val icon: IconButtonsAnalysis?
) : Parcelable
