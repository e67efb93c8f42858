/*
 * Keeps the OAuth authorization request and the incoming intent, and reports hybrid-flow errors to
 * a tracking use case. Callers set authorizationRequest and intent before they use the other
 * methods. trackHybridFlowError reads the intent's data URI and launches a coroutine on the
 * injected dispatcher, which is IO by default. That coroutine sends a tracking record built from
 * the URI and the callback URI. If the intent or its data is null, nothing is sent.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization

import android.content.Intent
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.domain.model.HandlerUriHybridFlow
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import com.daldadex.iti.core.base.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest

class OAuthManagerViewModel @Inject constructor(
    private val sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * With the SupervisorJob, a failing tracking coroutine does not cancel other coroutines
     * launched in this context.
     */
    private val jobContext: CoroutineContext = SupervisorJob() + coroutineDispatcher
    var authorizationRequest: AuthorizationRequest? = null
    var intent: Intent? = null
    var handled = false
    override val coroutineContext: CoroutineContext
        get() = jobContext

    /**
     * Returns null while no authorization request has been set.
     */
    fun getRequestState(): String? = authorizationRequest?.state

    private fun sendHybridFlowTracking(errorDescription: String, callbackUri: String) {
        intent?.data?.let { uri ->
            launch {
                // The record's callback, endpoint, consent and error fields are all derived from
                // these two strings.
                val handlerUriHybridFlow = HandlerUriHybridFlow(uri.toString(), callbackUri)
                sendHybridFlowTrankingUseCase.sendTracking(
                    HybridFlowTracking(
                        uriCallback = handlerUriHybridFlow.uriCallback(),
                        uriAuthorizationEndpoint = handlerUriHybridFlow.uriAuthorizationEndpoint(),
                        consentUrn = handlerUriHybridFlow.consentUrn(),
                        error = errorDescription.ifBlank { handlerUriHybridFlow.error() }
                    )
                )
            }
        }
    }

    fun trackHybridFlowError(errorDescription: String, callbackUri: String) {
        sendHybridFlowTracking(errorDescription, callbackUri)
    }

}
