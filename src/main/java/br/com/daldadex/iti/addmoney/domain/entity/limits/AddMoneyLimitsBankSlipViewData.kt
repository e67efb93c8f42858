/*
 * Bank slip limits for the screen: either the month's limit fully used, or the total, available
 * and unavailable slip counts, each with an amount.
 */
package br.com.daldadex.iti.addmoney.domain.entity.limits

sealed class AddMoneyLimitsBankSlipViewData(val amount: Double)

class AddMoneyLimitsBankSlipMonthFullyUsedData(amount: Double) : AddMoneyLimitsBankSlipViewData(amount)

class AddMoneyLimitsBankSlipAvailableData(
    amount: Double,
    val totalQuantity: Int,
    val availableQuantity: Int,
    val unavailableQuantity: Int
) : AddMoneyLimitsBankSlipViewData(amount)
