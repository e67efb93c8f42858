/*
 * Records the user's accept or deny choice for a consent type through the registration use case,
 * and exposes the outcome to the UI as loading, consented and failure LiveData. setConsentType
 * must be called before acceptConsent or denyConsent, because setConsent reads the type inside its
 * coroutine.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsentViewModel @Inject constructor(
    private val registerGeolocationConsentUseCase: RegisterGeolocationConsentUseCase
) : ViewModel() {

    /**
     * Stays unset until setConsentType runs, so reading it earlier throws
     * UninitializedPropertyAccessException inside the launched coroutine.
     */
    private lateinit var consentType: ConsentType

    private val consented = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val failure = MutableLiveData<ConsentFailure>()

    fun getConsented(): LiveData<Boolean> = consented

    fun getLoading(): LiveData<Boolean> = loading

    fun getFailure(): LiveData<ConsentFailure> = failure

    fun acceptConsent() {
        setConsent(true)
    }

    fun denyConsent() {
        setConsent(false)
    }

    fun setConsentType(type: ConsentType) {
        this.consentType = type
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. Loading goes
     * true here and back to false on both result branches.
     */
    private fun setConsent(consent: Boolean): Job = viewModelScope.launch {
            loading.postValue(true)

            val consentBO = createConsentBO(consentType, consent)

            val params = RegisterGeolocationConsentUseCase.Params(consentBO)

            when (val result = registerGeolocationConsentUseCase.registerConsent(params)) {
                is ConsentResult.Complete -> {
                    loading.postValue(false)
                    // Emits the chosen value, so a successful deny posts false, the same value a
                    // NotConsented failure produces.
                    consented.postValue(consent)
                }
                is ConsentResult.Error -> handleFailure(result.exception)
            }
    }

    private fun handleFailure(failure: ConsentFailure) {
        loading.postValue(false)

        // A NotConsented failure is reported as a false consent rather than an error. Every other
        // failure goes to the failure stream.
        when (failure) {
            is ConsentFailure.NotConsented -> {
                this.consented.postValue(false)
            }
            else -> this.failure.postValue(failure)
        }
    }

    private fun createConsentBO(
        type: ConsentType,
        consent: Boolean
    ) = ConsentBO.create(type, consent)
}
