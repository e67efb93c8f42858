/*
 * Models consent-details loading as four states; only Success carries data, the ConsentDetailsVO
 * in details, so a when over it needs no else.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentDetailsVO

sealed class ConsentDetailsOpenFinanceState {
    object Loading : ConsentDetailsOpenFinanceState()
    object Error : ConsentDetailsOpenFinanceState()
    data class Success(val details: ConsentDetailsVO) : ConsentDetailsOpenFinanceState()
    object NetworkError : ConsentDetailsOpenFinanceState()
}
