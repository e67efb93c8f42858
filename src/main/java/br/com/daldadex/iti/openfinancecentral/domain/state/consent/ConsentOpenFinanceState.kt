/*
 * Models consent loading as loading, error, network error or success; only Success carries data, a
 * ConsentsVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.consent

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent.ConsentsVO

sealed class ConsentOpenFinanceState {
    object Loading : ConsentOpenFinanceState()
    object Error : ConsentOpenFinanceState()
    data class Success(val consents: ConsentsVO) : ConsentOpenFinanceState()
    object NetworkError : ConsentOpenFinanceState()
}
