/*
 * Models the outcomes of the bank slip limit screen: monthly limit reached, over the daily limit
 * with an amount, success with per-slip bounds, or error.
 */
package br.com.daldadex.iti.addmoney.presentation.state

import br.com.daldadex.iti.addmoney.domain.entity.limits.AddMoneyLimitsBankSlipViewData

sealed class LimitBankSlipScreenState {
    object MonthlyAmountBankSlipLimit : LimitBankSlipScreenState()

    data class OverDailyTwoBankSlipLimit(val amountLimit: Int) : LimitBankSlipScreenState()

    /**
     * The fields are mutable and default to 0.0 and null, so an instance can be created empty and
     * filled in afterwards.
     */
    data class SuccessBankSlipLimits(
        var minValuePerBankSlip: Double = 0.0,
        var maxValuePerBankSlip: Double = 0.0,
        var limitsBankSlipViewData: AddMoneyLimitsBankSlipViewData? = null
    ) : LimitBankSlipScreenState()

    object ErrorBankSlipLimit : LimitBankSlipScreenState()
}
