/*
 * Starts a chat session by one of two use-case calls and then publishes the state that opens the
 * chat. startChatSession reads a configuration flag captured at construction: when it is true, it
 * builds a generate-session request from account and device data and sends the result into
 * generatedSession; otherwise it fetches a messenger session into messengerSession.
 * openMessengerChat and openGeneratedChat wrap either kind of session with remote-configured
 * timeouts in milliseconds and publish it between progress events. All use-case subscriptions are
 * kept in one CompositeDisposable that is cleared in onCleared.
 */
package br.com.daldadex.iti.feature.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.request.GenerateChatSessionRequest
import br.com.daldadex.iti.feature.data.response.GeneratedSessionResponse
import br.com.daldadex.iti.feature.data.response.MessengerSessionVO
import br.com.daldadex.iti.feature.data.usecase.AttendanceDataSourceUseCase
import br.com.daldadex.iti.feature.providers.AttendanceAccountProvider
import br.com.daldadex.iti.feature.providers.AttendanceConfigProvider
import br.com.daldadex.iti.feature.providers.AttendanceDeviceProvider
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.sdk.android.core.RemoteBundle
import io.reactivex.disposables.CompositeDisposable
import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.util.LiveEvent
import kotlinx.coroutines.launch

class ChatMessengerViewModel(
    private val chatMessengerUseCase: AttendanceDataSourceUseCase,
    private val accountProvider: AttendanceAccountProvider,
    configProvider: AttendanceConfigProvider,
    private val deviceProvider: AttendanceDeviceProvider
) : BaseViewModel() {
    /**
     * Read once at construction and carried unchanged into every open-chat state.
     */
    private val enableFlavorFeatureFlag = configProvider.enableFlavorFeatureFlag()
    private val _viewState = MutableLiveData<ChatMessengerViewState>()
    val viewState: LiveData<ChatMessengerViewState>
        get() = _viewState
    /**
     * Progress show and hide events go here, separate from the open-chat states in _viewState.
     */
    private val _event = LiveEvent<ChatMessengerViewState>()
    val events: LiveData<ChatMessengerViewState>
        get() = _event

    /**
     * Holds every disposable returned by the use case so onCleared can clear them together.
     */
    private val disposables = CompositeDisposable()

    private val _messengerSession = MutableLiveData<StateResponse<MessengerSessionVO>>()
    /**
     * The use case is handed _messengerSession and writes the fetch result into it, so observers
     * see it here.
     */
    val messengerSession = _messengerSession

    private val _generatedSession = MutableLiveData<StateResponse<GeneratedSessionResponse>>()
    val generatedSession = _generatedSession

    /**
     * Read once, so a later configuration change does not switch which path this ViewModel takes.
     */
    private val firebaseConfinguration = configProvider.firebaseConfiguration()

    // Generates a new chat session when enabled, otherwise fetches the messenger session.
    fun startChatSession(tenantIdFromSession: String, contactId: String) {

        if (firebaseConfinguration) {
            _event.value = ChatMessengerViewState.ShowProgressBarEvent

            // The request combines provider data with the caller's tenant and contact ids, and the
            // returned disposable is tracked.
            disposables.add(
                chatMessengerUseCase.generateChatSession(
                    _generatedSession,
                    GenerateChatSessionRequest(
                        documentNumber = accountProvider.channelId(),
                        personType = accountProvider.sessionId(),
                        accountNumber = accountProvider.digitalIdentifier(),
                        agency = accountProvider.userId(),
                        checkDigit = accountProvider.segmentId(),
                        itiVersion = deviceProvider.deviceId(),
                        osVersion = deviceProvider.deviceName(),
                        platform = deviceProvider.deviceType(),
                        tenantId = tenantIdFromSession,
                        contactId = contactId
                    )
                )
            )
        } else {
            _event.value = ChatMessengerViewState.ShowProgressBarEvent
            // This path sends only the channel and session ids, so tenantIdFromSession and
            // contactId are ignored here.
            disposables.add(
                chatMessengerUseCase.fetchMessengerSession(
                    _messengerSession,
                accountProvider.channelId(),
                accountProvider.sessionId()
            )
            )
        }
    }
    fun openMessengerChat(sessionVO: MessengerSessionVO) = launch {
        // Timeouts are read on each call, so the remote value at that moment applies.
        val joinTimeoutMillis = joinTimeout().toMillis()
        val retryTimeoutMillis = retryTimeout().toMillis()
        _event.setValue(ChatMessengerViewState.ShowProgressBarEvent)
        _viewState.setValue(ChatMessengerViewState.OpenChatMessengerState(sessionVO, joinTimeoutMillis, retryTimeoutMillis, enableFlavorFeatureFlag))
        _event.setValue(ChatMessengerViewState.HideProgressBarEvent)
    }

    fun openGeneratedChat(response: GeneratedSessionResponse) = launch {
        val joinTimeoutMillis = joinTimeout().toMillis()
        val retryTimeoutMillis = retryTimeout().toMillis()
        _event.setValue(ChatMessengerViewState.ShowProgressBarEvent)
        _viewState.setValue(ChatMessengerViewState.OpenGeneratedChatMessengerState(response, joinTimeoutMillis, retryTimeoutMillis, enableFlavorFeatureFlag))
        _event.setValue(ChatMessengerViewState.HideProgressBarEvent)
    }

    /**
     * Falls back to 12 seconds when RemoteBundle has no value, which becomes 12000 ms after
     * toMillis.
     */
    private fun joinTimeout(): Int = RemoteBundle.getInt("chat_timeout_join") ?: 12
    private fun retryTimeout(): Int = RemoteBundle.getInt("chat_timeout_retry") ?: 6
    /**
     * Multiplies by a Long so the result is a Long, for example 6 becomes 6000L.
     */
    private fun Int.toMillis() = this * 1000L

    override fun onCleared() {
        // Clearing disposes any pending use-case subscriptions before the base cleanup runs.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
