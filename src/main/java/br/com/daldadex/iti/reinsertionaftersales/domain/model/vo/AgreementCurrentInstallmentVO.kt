package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The agreement's current installment, kept between the hub, its details and the bank slip.
 */
@Parcelize
data class AgreementCurrentInstallmentVO(
    val agreementId: String,
    val description: String,
    val walletName: String,
    val dueDate: String,
    val value: Double,
    val defaultInterest: Double,
    val discount: Double,
    val fee: Double,
    val totalValue: Double,
    val debtOriginDescription: String,
    val debtOwner: String,
    val status: String? = null
) : Parcelable
