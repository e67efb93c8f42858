/*
 * Outcomes of loading bank slip limits for the screen: the value range allowed per slip, a daily
 * limit with its amount, a monthly limit, or errors.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state

sealed class LimitBankSlipScreenState {
    /**
     * Both bounds start at zero and can be changed after creation.
     */
    data class SuccessBankSlipLimits(
        var minValuePerBankSlip: Double = 0.0,
        var maxValuePerBankSlip: Double = 0.0,
    ) : LimitBankSlipScreenState()

    data class OverDailyTwoBankSlipLimit(private var amountLimit: Int) : LimitBankSlipScreenState()
    object ErrorBankSlipLimit : LimitBankSlipScreenState()
    object MonthlyAmountBankSlipLimit : LimitBankSlipScreenState()
    object NetworkError : LimitBankSlipScreenState()
    object GenericError : LimitBankSlipScreenState()
}
