/*
 * Loads the how-to-defend content as a flow of Result, with no input.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.deprecateddefense

import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense.ChargebackHowToDefendVO
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusinesschargeback.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Extends SimpleFlowUseCase because the request takes no parameter; the dispatcher and error
 * counter go straight to the base class.
 */
class ChargebackHowToDefendUseCase(
    private val api: MyBusinessApi,
    dispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : SimpleFlowUseCase<ChargebackHowToDefendVO>(dispatcher, errorCounter) {

    /**
     * makeRequestFlow wraps fetchHowToDefend, so the call runs only when the flow is collected.
     */
    override fun createFlow(): Flow<Result<ChargebackHowToDefendVO>> = makeRequestFlow { api.fetchHowToDefend() }
}
