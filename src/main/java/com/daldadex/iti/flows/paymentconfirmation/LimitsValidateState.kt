package com.daldadex.iti.flows.paymentconfirmation

/** Whether a payment fits the user's single-transaction limit. */
sealed class LimitsValidateState {
    object LimitsAvailable : LimitsValidateState()
    object LimitsUnavailable : LimitsValidateState()
    object LimitsError : LimitsValidateState()
}
