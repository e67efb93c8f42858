/*
 * Runs the recall-faces biometric flow as a ViewModel, with three steps: capture biometry, run a
 * risk check, and send the result. Each public action first reads connectivity once. When offline,
 * it puts an error state into the shared `state` flow, and that error carries a retry of the same
 * action. When online, it delegates to a handler. The handlers write into that same `state`, which
 * the UI observes as `uiState`. Capture must come before `sendResult`, because the result is
 * assembled from values the capture handler holds.
 */
package br.com.daldadex.iti.recallfaces.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus
import br.com.daldadex.iti.recallfaces.domain.mapper.toBiometricRegistrationOffer
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.domain.usecase.AuthenticatorUseCases
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFaceState
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFacesComponent
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import br.com.daldadex.iti.recallfaces.utils.NetworkConnection
import br.com.daldadex.iti.recallfaces.utils.RecallFacesErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The use-case dependencies are not stored here and are only handed to the handlers.
 */
internal class RecallFacesViewModel(
    private val app: Application,
    private val sessionProvider: RecallFacesSessionProvider,
    authenticatorUseCases: AuthenticatorUseCases,
    apiRecallFacesUseCases: ApiRecallFacesUseCases,
) : AndroidViewModel(app),
    RecallFacesComponent {

    /**
     * Stays OFFER_NOT_ACCEPTED until `setOfferStatus` is called, and is read only when building
     * the result in `sendResult`.
     */
    private val offerStatus = MutableStateFlow(OfferStatus.OFFER_NOT_ACCEPTED)
    /**
     * Passed to every handler, so state changes can come from either this class or the handlers.
     */
    private val state = MutableStateFlow<RecallFaceState>(RecallFaceState.OnIDLE)

    val uiState: StateFlow<RecallFaceState> = state

    val deviceId by lazy { MutableLiveData("") }
    val sessionKey by lazy { MutableLiveData("") }
    /**
     * Receives a reference to `capture`, so the handler can invoke the capture step again itself.
     */
    private val captureBiometryHandler =
        RecallFacesCaptureBiometryHandler(authenticatorUseCases, apiRecallFacesUseCases, state, this::capture)
    private val checkRiskHandler = RecallFacesCheckRiskHandler(authenticatorUseCases, state, this::checkRisk)
    private val apiHandler = RecallFacesApiHandler(state)
    private var networkConnection = NetworkConnection(app)

    fun capture() {
        viewModelScope.launch {
            // `first()` suspends until the connectivity LiveData emits, then uses only that one
            // value and does not keep observing.
            networkConnection.asFlow().first().let {
                if (!it) {
                    showNoInternetError { capture() }
                } else {
                    // If `deviceId` or `sessionKey` holds null, the call does nothing and sets no
                    // state.
                    deviceId.value?.let { deviceId ->
                        val checkITokenResponse =
                            captureBiometryHandler.checkITokenResponse.value

                        // With no token response stored yet, a full capture runs. Once one exists,
                        // a second call uploads the biometry instead.
                        if (checkITokenResponse == null) {
                            sessionKey.value?.let {
                                captureBiometryHandler.captureBiometry(
                                    it,
                                    sessionProvider.getSessionToken(),
                                    deviceId
                                )
                            }
                        } else {
                            sessionKey.value?.let {
                                captureBiometryHandler.uploadBiometry(it)
                            }
                        }
                    }
                }
            }
        }
    }
    fun checkRisk() {
        viewModelScope.launch {
            networkConnection.asFlow().first().let {
                if (!it) {
                    showNoInternetError { checkRisk() }
                } else {
                    checkRiskHandler.processRisk()
                }
            }
        }
    }

    fun sendResult() {
        viewModelScope.launch {
            networkConnection.asFlow().first().let {
                if (!it) {
                    showNoInternetError { sendResult() }
                } else {
                    // Values are read from the capture handler at the moment of sending, so any
                    // step that has not run yet contributes its current value, possibly null.
                    val dto = toBiometricRegistrationOffer(
                        sessionProvider.getSessionToken(),
                        offerStatus.value,
                        captureBiometryHandler.capturedInfo.value,
                        captureBiometryHandler.resultRiskAuthenticator.value,
                        captureBiometryHandler.checkITokenResponse.value
                    )
                    apiHandler.sendResult(app, dto)
                }
            }
        }
    }

    fun setOfferStatus(acceptedOffer: OfferStatus) {
        offerStatus.value = acceptedOffer
    }

    fun resetState() {
        state.value = RecallFaceState.OnIDLE
    }

    /**
     * Wraps the retry lambda in the no-internet error and publishes it as OnError, so the UI can
     * retry the failed action.
     */
    private fun showNoInternetError(function: () -> Unit) = RecallFacesErrorHandler.noInternetConnected { function() }.let {
        state.value = RecallFaceState.OnError(it)
    }
}
