/*
 * Holds a withdrawal receipt; every field is nullable and defaults to null, so a partly filled
 * receipt can still be built and passed through a Parcel.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalReceiptBO(
    val transactionDate: String? = null,
    val customerName: String? = null,
    val documentNumber: String? = null,
    val amount: Double? = null,
    val branch: String? = null,
    val accountNumber: String? = null,
    val checkDigit: String? = null,
    val atmDescription: String? = null,
    val atmId: String? = null,
) : Parcelable
