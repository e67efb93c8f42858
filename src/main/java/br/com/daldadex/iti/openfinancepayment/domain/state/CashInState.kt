/*
 * States for two cash-in phases, loading the simplified list and starting a payment, each with its
 * own loading state. The list result may be null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO

sealed class CashInState {
    object CashInSimplifiedListLoading : CashInState()


    data class CashInInitPaymentSuccess(val cashInInitRedirectUrl: String) : CashInState()
    data class CashInSimplifiedListSuccess(val cashInSimplifiedListVO: CashInSimplifiedListVO?) : CashInState()
    /**
     * Like the init-payment success, this case carries a URL. The other error cases carry only a
     * feature name or nothing.
     */
    data class CashInNotInAllowListError(val cashInNotInAllowListRedirectUrl: String) : CashInState()
    data class CashInNetworkError(val featureName: String) : CashInState()
    object CashInUnexpectedError : CashInState()
    object CashInUnavailableFeatureError : CashInState()
    object CashInLoadingFailError : CashInState()
    object CashInInitPaymentLoading : CashInState()
}
