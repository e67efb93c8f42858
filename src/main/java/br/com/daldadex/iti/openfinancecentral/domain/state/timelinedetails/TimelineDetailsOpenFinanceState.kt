/*
 * Outcomes of loading timeline details, with network failure split from other errors.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

sealed class TimelineDetailsOpenFinanceState {
    object TimelineDetailsError : TimelineDetailsOpenFinanceState()
    object TimelineDetailsLoading : TimelineDetailsOpenFinanceState()
    object TimelineDetailsNetworkError : TimelineDetailsOpenFinanceState()
    /**
     * This holds the same TimelineDetailsVO type as the success state for a revoked scheduled
     * payment.
     */
    data class TimelineDetailsSuccess(val details: TimelineDetailsVO) :
        TimelineDetailsOpenFinanceState()
}
