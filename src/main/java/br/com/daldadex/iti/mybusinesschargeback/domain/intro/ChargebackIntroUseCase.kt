/*
 * Fetches the chargeback intro and reports it as a pair of content and status. A non-2xx answer is
 * thrown as HttpException, which makeRequestFlow receives.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.intro

import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.data.model.intro.ChargeBackIntroVO
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusinesschargeback.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * The explanation to show, or (null, status) when the service answers without one (the screen then
 * goes straight on).
 */
class ChargebackIntroUseCase(
    private val api: MyBusinessApi,
    dispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : SimpleFlowUseCase<Pair<ChargeBackIntroVO?, Int?>>(dispatcher, errorCounter) {

    /**
     * The Retrofit Response is read directly, rather than only its body, so that an empty success
     * can be told apart from a failure.
     */
    override fun createFlow(): Flow<Result<Pair<ChargeBackIntroVO?, Int?>>> = makeRequestFlow {
        val response = api.fetchIntro()
        // The thrown HttpException keeps the response, so statusCode() in ThrowableExtensions can
        // read the code back later.
        if (!response.isSuccessful) throw HttpException(response)
        // A 200 with a body gives (intro, null); a 204, or any success without a body, gives
        // (null, 204), and the screen uses that status to move on.
        response.body()?.let { it to null } ?: (null to response.code())
    }
}
