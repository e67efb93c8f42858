/*
 * A parcelable copy of a confirmed cash-in payment, so it can travel in intents and bundles.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashInPaymentConfirmVO(
    val initPaymentId: String,
    val consentId: String,
    val endToEndId: String,
    val status: String,
    val name: String
) : Parcelable
