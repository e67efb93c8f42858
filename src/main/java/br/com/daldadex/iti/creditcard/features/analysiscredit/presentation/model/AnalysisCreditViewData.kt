/*
 * Parcelable screen model built by AnalysisCreditMapper, with header texts and buttons in response
 * order.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisCreditViewData(
    val headerTitle: String,
    val headerSubTitle: String,
    val buttons: List<AnalysisCreditButtonsViewData>
) : Parcelable
