/*
 * Screen states for the charges request: only OnSuccess carries data and the others are
 * singletons, so a when expression over them can be exhaustive.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse

sealed class FinancingExplainViewState {
    data class OnSuccess(val response: GetChargesResponse) : FinancingExplainViewState()
    object OnError : FinancingExplainViewState()
    object OnNetworkError : FinancingExplainViewState()
    object OnLoading : FinancingExplainViewState()
}
