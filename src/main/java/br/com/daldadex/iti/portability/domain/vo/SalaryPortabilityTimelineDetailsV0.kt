package br.com.daldadex.iti.portability.domain.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A salary portability credit of the timeline, as its details screen shows it. The timeline item
 * fills the first eight in this order; date and account digit are shown when given.
 */
@Parcelize
data class SalaryPortabilityTimelineDetailsV0(
    val account: String,
    val bankName: String,
    val bankCode: String,
    val agency: String,
    val routine: String,
    val routineCode: String,
    val clientName: String,
    val value: Double?,
    val date: String? = null,
    val accountDigit: String? = null,
) : Parcelable
