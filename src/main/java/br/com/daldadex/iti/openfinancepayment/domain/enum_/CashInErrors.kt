/*
 * Finds a cash-in error by its code and converts the match into the corresponding CashInState.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState

internal enum class CashInErrors(val errorCode: String) {
    CASH_IN_UNAVAILABLE_FEATURE_ERROR("OPB3W005"),
    CASH_IN_UNEXPECTED_ERROR("OPB3PC500");

    fun getCashInErrorState(): CashInState {
        return when(this){
            CASH_IN_UNEXPECTED_ERROR -> CashInState.CashInUnexpectedError
            CASH_IN_UNAVAILABLE_FEATURE_ERROR -> CashInState.CashInUnavailableFeatureError
        }
    }

    companion object{
        /**
         * Unlike the other lookups here, this takes a non-null code. An unlisted code gives null;
         * for example, "OPB3W005" gives CASH_IN_UNAVAILABLE_FEATURE_ERROR.
         */
        fun fromErrorCode(errorCode: String) = values().firstOrNull { it.errorCode == errorCode }
    }
}
