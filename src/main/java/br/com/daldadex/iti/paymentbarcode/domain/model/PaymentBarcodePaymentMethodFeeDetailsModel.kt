/*
 * Parcelable fee breakdown: integer tax type, tax percentage, amount, and whether the customer is
 * charged.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentBarcodePaymentMethodFeeDetailsModel(
    val taxType: Int,
    val taxPercentage: Double,
    val value: Double,
    val chargeCustomer: Boolean,
) : Parcelable
