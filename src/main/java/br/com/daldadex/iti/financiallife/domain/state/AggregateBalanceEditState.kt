/*
 * Two edit outcomes: success with a feedback consent that may be null, or failure carrying the
 * balance entries.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO

sealed class AggregateBalanceEditState{
    data class SuccessEditState(val feedBackConsentBO: FeedBackConsentBO?) : AggregateBalanceEditState()
    /**
     * isNetWorkError defaults to false, so omitting it means a non-network failure.
     */
    data class ErrorOnRequest(val balanceEntries :List<BalanceEntryDisplayVO> , val isNetWorkError : Boolean = false) : AggregateBalanceEditState()
}
