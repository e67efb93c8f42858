/*
 * Defines ten phone recharge outcomes as singleton objects under a sealed parent;
 * PhoneRechargeError.errorState maps each error constant to one of them.
 */
package com.daldadex.iti.features.recharge.cellphone

/**
 * Being sealed, a when over these states can be exhaustive without an else.
 */
sealed class PhoneRechargeResponseState {

    object NoValidNumber : PhoneRechargeResponseState()

    object NoCarrierResponse : PhoneRechargeResponseState()

    object AndAnotherNoCarrierResponse : PhoneRechargeResponseState()

    object AnotherNoCarrierResponse : PhoneRechargeResponseState()

    object LastNoCarrierResponse : PhoneRechargeResponseState()

    object IncorrectCarrier : PhoneRechargeResponseState()

    object RechargeNotConcluded : PhoneRechargeResponseState()

    object Generic : PhoneRechargeResponseState()

    object DailyLimitExceededPayment : PhoneRechargeResponseState()

    object MonthlyLimitExceededRecharge : PhoneRechargeResponseState()
}
