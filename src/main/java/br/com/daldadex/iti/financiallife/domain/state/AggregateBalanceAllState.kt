/*
 * Closed set of aggregate balance outcomes: one success carrying the value object, and three
 * payload-free objects for generic error, unchanged feature state and network error.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateBalanceVO

sealed class AggregateBalanceAllState {
    data class AggregateBalanceAllSuccesses(val aggregateBalanceVO: AggregateBalanceVO) :
        AggregateBalanceAllState()
    object AggregateBalanceGenericError : AggregateBalanceAllState()
    object AggregateBalanceUnchangedFeatureState: AggregateBalanceAllState()
    object AggregateBalanceNetworkError: AggregateBalanceAllState()
}
