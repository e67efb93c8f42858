/*
 * Backs a communication-preferences screen: it loads the general preferences and the WhatsApp
 * preference through use cases, applies the user's switch changes, and exposes data, loading,
 * failure and rejection state as LiveData. initialViewModel runs both fetches at once inside
 * runWithLoading, and applyResults then posts either the data or one failure. togglePreference
 * builds a changed copy of the list and either registers or updates it;
 * onWhatsappCommunicationPreferenceChecked updates WhatsApp alone. Both report the outcome through
 * a caller callback, and switch actions are sent to the analytics tracker. The failureReported
 * flag limits an initial load to one posted failure.
 */
package br.com.daldadex.iti.communicationconsent.ui.initialFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.communicationconsent.domain.mapper.CommunicationPreferencesMapper
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetWhatsappCommunicationPreferenceUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.RegisterCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateWhatsappCommunicationPreferenceUseCase
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentTracker
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CommunicationPreferencesViewModel(
    private val analyticsTracker: CommunicationConsentTracker,
    private val getCommunicationPreferencesUseCase: GetCommunicationPreferencesUseCase,
    private val updateCommunicationPreferencesUseCase: UpdateCommunicationPreferencesUseCase,
    private val registerCommunicationPreferencesUseCase: RegisterCommunicationPreferencesUseCase,
    private val getWhatsappCommunicationPreferenceUseCase: GetWhatsappCommunicationPreferenceUseCase,
    private val updateWhatsappCommunicationPreferenceUseCase: UpdateWhatsappCommunicationPreferenceUseCase,
) : ViewModel() {

    companion object {
        /**
         * Passed to delay, so it is in milliseconds; the WhatsApp fetch starts this long after the
         * general fetch.
         */
        private const val WHATSAPP_LOADING_DELAY = 500L
    }

    private val _preferences = MutableLiveData<CommunicationPreferencesBO>()
    val preferences: LiveData<CommunicationPreferencesBO>
        get() = _preferences

    private val _whatsappEnabled = MutableLiveData<Boolean>()
    val whatsappEnabled: LiveData<Boolean>
        get() = _whatsappEnabled

    private val _failure = MutableLiveData<ConsentFailure>()
    val failure: LiveData<ConsentFailure>
        get() = _failure

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _changeRejected = MutableLiveData<Boolean>()
    val changeRejected: LiveData<Boolean>
        get() = _changeRejected

    /**
     * Set by reportFailure and cleared when initialViewModel finishes, so each initial load posts
     * at most one failure.
     */
    private var failureReported = false

    /**
     * Each flag decides whether that fetch runs at all. For example, loadPreferences=false with
     * loadWhatsappPreference=true gives a null general result, which applyResults skips, and only
     * whatsappEnabled is posted, after the 500 ms delay.
     */
    fun initialViewModel(
        loadWhatsappPreference: Boolean,
        loadPreferences: Boolean
    ) {
        viewModelScope.launch {
            runWithLoading {
                // Both requests run at the same time, so the wait is about the longer of the
                // general fetch and the delayed WhatsApp fetch, not their sum.
                val communicationPreferences = viewModelScope.async { fetchPreferences(loadPreferences) }
                val whatsappPreference = viewModelScope.async {
                    delay(WHATSAPP_LOADING_DELAY)
                    fetchWhatsappPreference(loadWhatsappPreference)
                }
                // Both results are awaited before anything is applied, so loading stays true until
                // both are done.
                val preferencesResult = communicationPreferences.await()
                val whatsappPreferenceResult = whatsappPreference.await()

                applyResults(preferencesResult, whatsappPreferenceResult)
            }
            // Cleared after the load so that a later call to initialViewModel can report a new
            // failure.
            failureReported = false
        }
    }

    /**
     * A null result means that part was not requested. If either result is an Error, nothing is
     * published, not even the other successful result, and the general-preferences error wins when
     * both fail. Otherwise each non-null result is treated as Complete.
     */
    private fun applyResults(
        preferencesResult: ConsentResult<CommunicationPreferencesBO>?,
        whatsappPreferenceResult: ConsentResult<CommunicationPreferenceBO>?
    ) {
        val hasError =
            preferencesResult is ConsentResult.Error || whatsappPreferenceResult is ConsentResult.Error
        if (hasError) {
            val failure = if (preferencesResult is ConsentResult.Error) {
                preferencesResult.exception
            } else {
                (whatsappPreferenceResult as ConsentResult.Error).exception
            }
            reportFailure(failure)
        } else {
            if (preferencesResult != null) {
                publishPreferences((preferencesResult as ConsentResult.Complete).data)
            }
            if (whatsappPreferenceResult != null) {
                // Only the isActive flag of the WhatsApp preference is exposed to observers.
                val whatsappEnabled =
                    (whatsappPreferenceResult as ConsentResult.Complete).data.isActive
                _whatsappEnabled.postValue(whatsappEnabled)
            }
        }
    }

    /**
     * Returns null instead of calling the use case when shouldFetch is false, so applyResults can
     * tell "not requested" apart from a result.
     */
    private suspend fun fetchPreferences(shouldFetch: Boolean): ConsentResult<CommunicationPreferencesBO>? {
        return if (shouldFetch) {
            return getCommunicationPreferencesUseCase.getPreferences()
        } else {
            null
        }
    }

    private suspend fun fetchWhatsappPreference(shouldFetch: Boolean): ConsentResult<CommunicationPreferenceBO>? {
        return if (shouldFetch) {
            return getWhatsappCommunicationPreferenceUseCase.getPreference()
        } else {
            null
        }
    }

    private fun publishPreferences(preferences: CommunicationPreferencesBO) {
        _preferences.postValue(preferences)
    }

    /**
     * Later failures are dropped until initialViewModel clears the flag.
     */
    private fun reportFailure(failure: ConsentFailure) {
        if (!failureReported) {
            failureReported = true
            _failure.postValue(failure)
        }
    }

    /**
     * index must be a valid position in communicationPreferences.preferences, or the list access
     * throws. Tracking runs before the permission check, so rejected attempts are tracked too.
     * When the change is not allowed, only changeRejected is posted and block is never called.
     */
    fun togglePreference(
        communicationPreferences: CommunicationPreferencesBO,
        newValue: Boolean,
        index: Int,
        isChangeAllowed: Boolean,
        block: (CommunicationPreferencesBO?) -> Unit
    ) {
        trackSwitchTooltip(communicationPreferences.preferences[index].id)

        if (isChangeAllowed) {
            // Toggle preference
            val newPreference = communicationPreferences.preferences[index].copy(isActive = newValue)
            val newPreferenceList = communicationPreferences.preferences.toMutableList().apply {
                set(index, newPreference)
            }
            val newPreferences = communicationPreferences.copy(preferences = newPreferenceList)
            // The isUnregistered flag picks the call. After a successful register, the callback
            // receives a copy with isUnregistered=false, so the caller's next toggle goes through
            // update.
            if (newPreferences.isUnregistered) {
                registerCommunicationPreferences(newPreferences, block)
            } else {
                updateCommunicationPreferences(newPreferences, block)
            }
        } else {
            _changeRejected.postValue(true)
        }
    }

    /**
     * When hasChangedPreference is false, no request is made: block gets the opposite of isChecked
     * so the switch can be put back, and changeRejected is posted. After a request, Complete
     * passes isChecked, Error passes !isChecked and posts the failure, and any other result calls
     * nothing.
     */
    fun onWhatsappCommunicationPreferenceChecked(
        isChecked: Boolean,
        hasChangedPreference: Boolean,
        block: (Boolean) -> Unit
    ) {
        trackWhatsappSwitch()

        if (hasChangedPreference) {
            viewModelScope.launch {
                runWithLoading {
                    val result = updateWhatsappCommunicationPreferenceUseCase.update(
                        UpdateWhatsappCommunicationPreferenceUseCase.Params(isChecked)
                    )
                    if (result is ConsentResult.Complete) {
                        block(isChecked)
                    } else if (result is ConsentResult.Error) {
                        block(!isChecked)
                        _failure.postValue(result.exception)
                    }
                }
            }
        } else {
            block(!isChecked)
            _changeRejected.postValue(true)
        }
    }

    /**
     * Values are set with postValue, so observers get them later on the main thread. false is
     * posted only if block returns without throwing.
     */
    private suspend fun runWithLoading(block: suspend () -> Unit) {
        _loading.postValue(true)
        block()
        _loading.postValue(false)
    }

    /**
     * Returns the launched Job. On Error the callback receives null before the failure is posted;
     * on Complete it receives the sent preferences marked as registered.
     */
    private fun registerCommunicationPreferences(
        communicationPreferences: CommunicationPreferencesBO,
        onResult: (CommunicationPreferencesBO?) -> Unit
    ) = viewModelScope.launch {
        runWithLoading {
            val params = RegisterCommunicationPreferencesUseCase.Params(communicationPreferences)
            when (val result = registerCommunicationPreferencesUseCase.register(params)) {
                is ConsentResult.Error -> {
                    onResult(null)
                    _failure.postValue(result.exception)
                }

                is ConsentResult.Complete -> {
                    onResult(communicationPreferences.copy(isUnregistered = false))
                }

                else -> {}
            }
        }
    }

    /**
     * On success the callback receives the same object that was sent; on Error it receives null
     * and the failure is posted.
     */
    private fun updateCommunicationPreferences(
        communicationPreferences: CommunicationPreferencesBO,
        onResult: (CommunicationPreferencesBO?) -> Unit
    ) = viewModelScope.launch {
        runWithLoading {
            val params = UpdateCommunicationPreferencesUseCase.Params(communicationPreferences)
            when (val result = updateCommunicationPreferencesUseCase.update(params)) {
                is ConsentResult.Error -> {
                    onResult(null)
                    _failure.postValue(result.exception)
                }

                is ConsentResult.Complete -> onResult(communicationPreferences)
                else -> {}
            }
        }
    }

    /**
     * Compares the id with the first component of each mapper option. An id that matches none of
     * the three is not tracked.
     */
    private fun trackSwitchTooltip(id: String) {

        when (id) {
            CommunicationPreferencesMapper.smsOption.first -> {
                analyticsTracker.trackScreenAction(
                    screenName = "Perfil:MinhasPreferencias:SwitchComTooltip",
                    interactionName = "AcionarSwitchSMS"
                )
            }

            CommunicationPreferencesMapper.emailOption.first -> {
                analyticsTracker.trackScreenAction(
                    screenName = "Perfil:MinhasPreferencias:SwitchComTooltip",
                    interactionName = "AcionarSwitchEmail"
                )
            }

            CommunicationPreferencesMapper.pushOption.first -> {
                analyticsTracker.trackScreenAction(
                    screenName = "Perfil:MinhasPreferencias:SwitchComTooltip",
                    interactionName = "AcionarSwitchNotificacoes"
                )
            }

            else -> {}
        }
    }

    /**
     * Called for every WhatsApp switch action, whether or not the change goes on to be requested.
     */
    private fun trackWhatsappSwitch() {
        analyticsTracker.trackScreenAction(
            screenName = "Perfil:MinhasPreferencias:SwitchComTooltip",
            interactionName = "AcionarSwitchWhatsApp"
        )
    }

    /**
     * Uses the same screen name as the switch events, with its own interaction name.
     */
    fun trackTooltipViewed() {
        analyticsTracker.trackScreenAction(
            screenName = "Perfil:MinhasPreferencias:SwitchComTooltip",
            interactionName = "VisualizarTooltipPreferencias"
        )
    }
}
