/*
 * Sends a limits validation state to the error command registered for it, which opens the matching
 * error screen from the given activity.
 */
package com.daldadex.iti.features.payment.presentation.limits.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.flows.paymentconfirmation.LimitsValidateState

internal class ErrorLimitsHandler {
    private val errorCommands = mapOf<String, ErrorCommand>(
        LimitsValidateState.LimitsUnavailable::class.java.simpleName to LimitsUnavailable(),
        LimitsValidateState.LimitsError::class.java.simpleName to GenericErrorLimits()
    )

    fun handle(activity: Activity, state: LimitsValidateState) {
        // Lookup uses the state's simple class name, so any state without an entry does nothing.
        errorCommands[state::class.java.simpleName]?.execute(activity)
    }
}
