/*
 * A closed set of fraud-analysis failure outcomes as singleton Throwables, so they can be thrown
 * or matched exhaustively.
 */
package com.daldadex.iti.common.domain.onboard.model.fraud

sealed class FraudAnalysisState : Throwable() {
    object RequestTimeout : FraudAnalysisState()
    object NotFound : FraudAnalysisState()
    object NotAcceptable : FraudAnalysisState()
    object GenericError : FraudAnalysisState()
}
