/*
 * Maps limit error codes to limits validation states. fromLimitError picks the constant whose code
 * equals the given string, and getLimitErrorState turns that constant into a state.
 */
package com.daldadex.iti.features.payment.presentation.limits.error

import com.daldadex.iti.flows.paymentconfirmation.LimitsValidateState

internal enum class LimitsErrorType(
    private val limitError: String
) {
    LIMITS_UNAVAILABLE(""),
    LIMITS_UNAVAILABLE_FOR_SCHEDULE("PYTE007");

    fun getLimitErrorState(): LimitsValidateState {
        // Both constants give LimitsUnavailable.
        return when (this) {
            LIMITS_UNAVAILABLE -> LimitsValidateState.LimitsUnavailable
            LIMITS_UNAVAILABLE_FOR_SCHEDULE -> LimitsValidateState.LimitsUnavailable
        }
    }

    companion object {
        /**
         * For example, "PYTE007" gives LIMITS_UNAVAILABLE_FOR_SCHEDULE; no code is null, so null
         * and unknown codes return null.
         */
        fun fromLimitError(limitError: String?): LimitsErrorType? {
            return values().find { it.limitError == limitError }
        }
    }

}
