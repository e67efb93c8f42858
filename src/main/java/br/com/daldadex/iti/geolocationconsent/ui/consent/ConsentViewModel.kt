/*
 * Turns the user's accept or deny tap into a registration request and publishes its progress and
 * outcome as LiveData for ConsentActivity. Each tap is tracked first, then setConsent launches in
 * viewModelScope. It posts loading true, runs RegisterGeolocationConsentUseCase with a ConsentBO
 * for the chosen type, posts loading false, then posts either the answer or a failure.
 */
package br.com.daldadex.iti.geolocationconsent.ui.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.geolocationconsent.data.ConsentBO
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.domain.usecase.RegisterGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentTracker
import kotlinx.coroutines.launch

/**
 * The consent screen: registers the user's answer and posts it once the server has it.
 */
class ConsentViewModel(
    private val registerGeolocationConsentUseCase: RegisterGeolocationConsentUseCase,
    private val tracker: GeolocationConsentTracker
) : ViewModel() {

    /**
     * Private mutable holders behind the read-only getters below, so only this view model writes
     * them.
     */
    private val consentedData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()
    private val failureData = MutableLiveData<ConsentFailure>()

    val consented: LiveData<Boolean> get() = consentedData
    val loading: LiveData<Boolean> get() = loadingData
    val failure: LiveData<ConsentFailure> get() = failureData

    fun acceptConsent(type: ConsentType) {
        tracker.track(SCREEN, "AcionarAceite")
        setConsent(type, true)
    }

    fun denyConsent(type: ConsentType) {
        tracker.track(SCREEN, "AcionarNegar")
        setConsent(type, false)
    }

    /**
     * All holders are written with postValue, which delivers on the main thread later; an earlier
     * value not yet delivered is replaced by a newer one.
     */
    private fun setConsent(type: ConsentType, consent: Boolean) = viewModelScope.launch {
        loadingData.postValue(true)
        val params = RegisterGeolocationConsentUseCase.Params(ConsentBO.create(type, consent))
        val result = registerGeolocationConsentUseCase.execute(params)
        loadingData.postValue(false)
        // Complete posts the sent answer; NotConsented is a registered refusal, so it posts false
        // as an answer. For example, deny, then the server accepts, then Error(NotConsented), then
        // consented false. Any other failure goes to failure.
        when (result) {
            is ConsentResult.Complete -> consentedData.postValue(consent)
            is ConsentResult.Error -> when (val error = result.exception) {
                is ConsentFailure.NotConsented -> consentedData.postValue(false)
                else -> failureData.postValue(error)
            }
        }
    }

    private companion object {
        /**
         * Screen name sent with both tracked actions.
         */
        const val SCREEN = "TelaDeConsentimento"
    }
}
