/*
 * Carries withdrawal confirmation details, with its Parcel code generated by the Parcelize plugin.
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * the fields, including none.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcelable
import com.daldadex.iti.features.digitalwithdrawal.data.models.TransactionStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalConfirmationBO(
    val transactionDate: String? = null,
    val customerName: String? = null,
    val documentNumber: String? = null,
    val amount: Double? = null,
    val branch: String? = null,
    val accountNumber: String? = null,
    val checkDigit: String? = null,
    val atmDescription: String? = null,
    val atmId: String? = null,
    val transactionStatus: TransactionStatus? = null,
    val confirmedSuccess: Boolean? = null
) : Parcelable
