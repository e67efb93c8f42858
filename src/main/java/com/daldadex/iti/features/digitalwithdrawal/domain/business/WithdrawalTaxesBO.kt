/*
 * Parcelable fee data: the tax value, the free-withdrawal allowance, and how many free withdrawals
 * remain.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalTaxesBO(
    val tax: Double,
    val taxFreeWithdrawals: Int,
    val taxFreeWithdrawalsRemaining: Int
) : Parcelable
