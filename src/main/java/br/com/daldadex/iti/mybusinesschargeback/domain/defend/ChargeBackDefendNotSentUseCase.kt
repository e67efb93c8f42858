/*
 * Fetches, as a flow of Result, the service's answer for a defence that was not sent. The
 * request's chargeback id and reason id go to fetchNotSent as they are. makeRequestFlow wraps the
 * call, and the FlowUseCase base receives the dispatcher and this instance's own error counter.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.defend

import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.data.model.defend.notsent.ChargeBackDefendNotSentVO
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusinesschargeback.domain.FlowUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Why the defence of a chargeback was not sent (its rejection reason). */
class ChargeBackDefendNotSentUseCase(
    private val api: MyBusinessApi,
    dispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<ChargeBackContestationRequest, ChargeBackDefendNotSentVO>(dispatcher, errorCounter) {

    /**
     * Each call to createFlow builds a new flow; the request runs inside makeRequestFlow rather
     * than here.
     */
    override fun createFlow(param: ChargeBackContestationRequest): Flow<Result<ChargeBackDefendNotSentVO>> =
        makeRequestFlow { api.fetchNotSent(param.chargebackId, param.reasonId) }
}
