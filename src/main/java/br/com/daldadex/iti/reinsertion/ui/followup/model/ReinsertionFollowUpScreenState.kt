/*
 * Two follow-up screen states: one wraps a renegotiation summary exposed read-only through
 * getData, and the other is a stateless singleton.
 */
package br.com.daldadex.iti.reinsertion.ui.followup.model

import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO

sealed class ReinsertionFollowUpScreenState {
    class RenegotiationDataState(private val _data: RenegotiationSummaryVO) :
        ReinsertionFollowUpScreenState() {
        fun getData(): RenegotiationSummaryVO {
            return _data
        }
    }

    object RenegotiationTipsAndDoubtsState : ReinsertionFollowUpScreenState()
}
