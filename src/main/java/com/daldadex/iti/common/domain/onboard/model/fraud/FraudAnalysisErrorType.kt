/*
 * Maps three error kinds, each holding a status code, to the matching FraudAnalysisState
 * singleton.
 */
package com.daldadex.iti.common.domain.onboard.model.fraud

enum class FraudAnalysisErrorType(private val errorCode: Int) {
    REQUEST_TIMEOUT(408),
    NOT_FOUND(404),
    NOT_ACCEPTABLE(406),
    ;

    /**
     * The when covers every constant, so a new constant will not compile until it gets a state
     * here.
     */
    fun getFraudType(): FraudAnalysisState = when (this) {
        REQUEST_TIMEOUT -> FraudAnalysisState.RequestTimeout
        NOT_FOUND -> FraudAnalysisState.NotFound
        NOT_ACCEPTABLE -> FraudAnalysisState.NotAcceptable
    }

    companion object
}
