package br.com.daldadex.iti.reinsertion.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The confirmed renegotiation the follow-up screen shows: the bank slip's digitable line, its due
 * date ("yyyy-MM-dd") and value, and whose debt it pays.
 */
@Parcelize
data class RenegotiationSummaryVO(
    val digitalLine: String,
    val dueDate: String,
    val installmentValue: Double,
    val isInsurance: Boolean,
    val debtOwner: String,
    val walletName: String,
    val debtOrigin: String
) : Parcelable
