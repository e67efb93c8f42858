/*
 * Outcomes of revoking a scheduled payment, as a sealed set, so a `when` over it can be exhaustive
 * without an else branch.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

sealed class RevokedScheduledPaymentState {
    object RevokedScheduledPaymentExpiredError : RevokedScheduledPaymentState()
    object RevokedScheduledPaymentGenericError : RevokedScheduledPaymentState()
    object RevokedScheduledPaymentLoading : RevokedScheduledPaymentState()
    object RevokedScheduledPaymentNetworkError : RevokedScheduledPaymentState()
    object RevokedScheduledPaymentNotFound : RevokedScheduledPaymentState()
    /**
     * This is the only case that carries a payload; the five objects above are singletons that
     * carry nothing.
     */
    data class RevokedScheduledPaymentSuccess(val details: TimelineDetailsVO) : RevokedScheduledPaymentState()
}
