package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the pix offer for a negative balance applies, and the amount it proposes. */
@Parcelize
data class PixNegativeInsightVO(val enabled: Boolean, val proposedAmount: Double) : Parcelable
