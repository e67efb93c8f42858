/*
 * Models cancel-payments progress as loading, error, network error or success; only Success holds
 * data, a CancelPaymentsVO, read by matching on it.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.CancelPaymentsVO

sealed class CancelPaymentsOpenFinanceState {
    object Loading : CancelPaymentsOpenFinanceState()
    object Error : CancelPaymentsOpenFinanceState()
    data class Success(val cancelPayments: CancelPaymentsVO) : CancelPaymentsOpenFinanceState()
    object NetworkError : CancelPaymentsOpenFinanceState()
}
