package br.com.daldadex.iti.creditcard.common.data.limitmanagement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card limit as the hub and the limit screens show it: the spent share of the approved limit
 * (0-100), the available amount and the approved limit, both formatted as money. The credit card
 * home also shows a subtitle, the spent amount (formatted) and whether the limit can be raised.
 */
@Parcelize
data class CardLimitData(
    val limitPercent: Int,
    val limitAmount: String,
    val limitValue: String,
    val subtitle: String = "",
    val spentAmount: String = "",
    val isShowBalancePayment: Boolean = false
) : Parcelable
