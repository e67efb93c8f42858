package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bank slip the renegotiation bank slip screen shows.
 */
@Parcelize
data class AgreementAfterSalesBankSlipVO(
    val debtOwner: String,
    val installmentValue: Double,
    val walletName: String,
    val digitalLine: String,
    val dueDate: String,
    val isPdf: Boolean = false
) : Parcelable
