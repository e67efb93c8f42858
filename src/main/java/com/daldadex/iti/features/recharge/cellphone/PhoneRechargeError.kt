/*
 * Lists phone recharge error codes and maps each constant to the PhoneRechargeResponseState
 * singleton of the same name through errorState.
 */
package com.daldadex.iti.features.recharge.cellphone

enum class PhoneRechargeError(val errorCode: String) {
    GENERIC(""),
    NO_VALID_NUMBER(""),
    NO_CARRIER_RESPONSE(""),
    ANOTHER_NO_CARRIER_RESPONSE(""),
    AND_ANOTHER_NO_CARRIER_RESPONSE(""),
    LAST_NO_CARRIER_RESPONSE(""),
    INCORRECT_CARRIER(""),
    RECHARGE_NOT_CONCLUDED(""),
    DAILY_LIMIT_EXCEEDED_PAYMENT(""),
    MONTHLY_LIMIT_EXCEEDED_RECHARGE("");

    /**
     * Branch order does not matter, since each constant pairs with its same-named state, e.g.
     * ANOTHER_NO_CARRIER_RESPONSE with AnotherNoCarrierResponse.
     */
    val errorState: PhoneRechargeResponseState
        get() {
            // Without an else branch the when must cover every constant, so adding one to the enum
            // needs a branch here to compile.
            return when (this) {
                GENERIC -> PhoneRechargeResponseState.Generic
                NO_VALID_NUMBER -> PhoneRechargeResponseState.NoValidNumber
                NO_CARRIER_RESPONSE -> PhoneRechargeResponseState.NoCarrierResponse
                AND_ANOTHER_NO_CARRIER_RESPONSE -> PhoneRechargeResponseState.AndAnotherNoCarrierResponse
                ANOTHER_NO_CARRIER_RESPONSE -> PhoneRechargeResponseState.AnotherNoCarrierResponse
                LAST_NO_CARRIER_RESPONSE -> PhoneRechargeResponseState.LastNoCarrierResponse
                INCORRECT_CARRIER -> PhoneRechargeResponseState.IncorrectCarrier
                RECHARGE_NOT_CONCLUDED -> PhoneRechargeResponseState.RechargeNotConcluded
                MONTHLY_LIMIT_EXCEEDED_RECHARGE -> PhoneRechargeResponseState.MonthlyLimitExceededRecharge
                DAILY_LIMIT_EXCEEDED_PAYMENT -> PhoneRechargeResponseState.DailyLimitExceededPayment
            }
        }

    companion object
}
