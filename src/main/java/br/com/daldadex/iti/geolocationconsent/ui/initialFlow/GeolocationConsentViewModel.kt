/*
 * Backs a geolocation consent switch and exposes its state to the screen through read-only
 * LiveData views of private MutableLiveData fields. Switch events go from onSwitchChanged to
 * updateConsent, which sends the new consent through the update use case in a viewModelScope
 * coroutine and posts the outcome. onConsentedByConsentActivity loads the stored consent through
 * fetchConsent and handleFailure, which publish the preference item. The consentBlocked flag links
 * the two paths: it is set by the load path and decides whether later switch changes are sent or
 * only signalled. Every update uses postValue, so it can be issued from any thread.
 */
package br.com.daldadex.iti.geolocationconsent.ui.initialFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.geolocationconsent.data.ConsentBO
import br.com.daldadex.iti.geolocationconsent.data.ConsentPreferenceItem
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.data.GeolocationConsentItemConst
import br.com.daldadex.iti.geolocationconsent.domain.usecase.GetGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.UpdateGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentTracker
import br.com.daldadex.iti.geolocationconsent.ui.common.StringResourcesProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GeolocationConsentViewModel(
    private val updateGeolocationConsentUseCase: UpdateGeolocationConsentUseCase,
    private val getGeolocationConsentUseCase: GetGeolocationConsentUseCase,
    private val stringResourcesProvider: StringResourcesProvider,
    private val analyticsTracker: GeolocationConsentTracker
) : ViewModel() {

    /**
     * True only after the latest load ended in ConsentNotFound; while true, switch changes never
     * reach the update use case.
     */
    private var consentBlocked = false

    /**
     * Set once a failure has been posted, so that it is reported only once.
     */
    var failureReported = false

    private val preferenceItemData = MutableLiveData<ConsentPreferenceItem>()
    private val consentUpdatedData = MutableLiveData<Unit>()
    private val switchOnData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()
    private val consentResultData = MutableLiveData<Boolean>()
    private val failureData = MutableLiveData<ConsentFailure>()

    val preferenceItem: LiveData<ConsentPreferenceItem>
        get() = preferenceItemData

    val consentUpdated: LiveData<Unit>
        get() = consentUpdatedData

    val switchOn: LiveData<Boolean>
        get() = switchOnData

    val loading: LiveData<Boolean>
        get() = loadingData

    val consentResult: LiveData<Boolean>
        get() = consentResultData

    val failure: LiveData<ConsentFailure>
        get() = failureData

    /**
     * Only the "geolocation" key is handled and every other key is ignored. For example, checked
     * true, not blocked and consent false sends a ConsentBO with hasConsent false. If checked is
     * false, the switch is not updated and true is posted to switchOn instead.
     */
    fun onSwitchChanged(
        key: String,
        checked: Boolean,
        consent: Boolean,
        block: () -> Unit
    ) {
        if (key == "geolocation") {
            analyticsTracker.track("MinhasPreferencias:SwitchComTooltip", "AcionarSwitchConsentimento")
            if (checked) {
                // When blocked, consent false does nothing and consent true only posts to
                // consentUpdated.
                if (!consentBlocked) {
                    updateConsent(consent, block)
                } else if (consent) {
                    // While blocked the consent is not sent, only signalled
                    consentUpdatedData.postValue(Unit)
                }
            } else {
                switchOnData.postValue(true)
            }
        }
    }

    /**
     * Returns the launched Job so the caller can wait for it or cancel it.
     */
    private fun updateConsent(
        consent: Boolean,
        onError: () -> Unit
    ): Job {
        return viewModelScope.launch {
            runWithLoading {
                val bo: ConsentBO = ConsentBO.create(
                    consentType = ConsentType.GEOLOCATION, hasConsent = consent
                )
                val params: UpdateGeolocationConsentUseCase.Params = UpdateGeolocationConsentUseCase.Params(bo)
                val result = updateGeolocationConsentUseCase.execute(params)
                when (result) {
                    is ConsentResult.Error -> {
                        val error: ConsentFailure = result.exception
                        // NotConsented is treated as a normal refusal and posts false without
                        // calling onError. Any other failure first runs onError and then posts the
                        // failure.
                        when (error) {
                            is ConsentFailure.NotConsented -> {
                                consentResultData.postValue(false)
                            }

                            else -> {
                                onError()
                                failureData.postValue(error)
                            }
                        }
                    }
                    is ConsentResult.Complete -> {
                        consentResultData.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Posts true before the suspended block and false after it, so observers see loading for the
     * whole call.
     */
    suspend fun runWithLoading(block: suspend () -> Unit) {
        loadingData.postValue(true)
        block()
        loadingData.postValue(false)
    }

    /**
     * Writes to the same LiveData as runWithLoading, so a call here can be overwritten when a
     * running block finishes.
     */
    fun setLoading(loading: Boolean) {
        loadingData.postValue(loading)
    }

    /**
     * Called when this consent was already submitted by another Activity.
     * Loads the stored consent to build the initial state of the switch.
     *
     * @param consented Whether we consider that this consent was consented.
     */
    fun onConsentedByConsentActivity(consented: Boolean): Job {
        return viewModelScope.launch {
            runWithLoading { fetchConsent(consented) }
        }
    }

    /**
     * Clears the block flag before anything else, so an earlier ConsentNotFound stops blocking
     * updates. When consented is false, it returns without calling the use case and posts no item.
     */
    suspend fun fetchConsent(consented: Boolean) {
        consentBlocked = false
        if (!consented) {
            return
        }
        val result = getGeolocationConsentUseCase.execute()
        when (result) {
            is ConsentResult.Error -> {
                handleFailure(result.exception)
            }
            is ConsentResult.Complete -> {
                publishEnabledItem()
            }
        }
    }

    /**
     * NotConsented posts an item built with false. ConsentNotFound sets the block flag and posts
     * an item built with default arguments. Any other failure is posted only while failureReported
     * is false; since failureReported is public, callers can reset it to allow another report.
     */
    private fun handleFailure(failure: ConsentFailure) {
        if (failure is ConsentFailure.NotConsented) {
            preferenceItemData.postValue(GeolocationConsentItemConst.createPreferenceItem(false, stringResourcesProvider))
        } else if (failure !is ConsentFailure.ConsentNotFound) {
            // Other failures are reported only once
            if (!failureReported) {
                failureReported = true
                failureData.postValue(failure)
            }
        } else {
            consentBlocked = true
            preferenceItemData.postValue(
                GeolocationConsentItemConst.createPreferenceItem(
                    stringResourcesProvider = stringResourcesProvider
                )
            )
        }
    }

    /**
     * Called only after the get use case completes, and builds the item with active set to true.
     */
    private fun publishEnabledItem() {
        preferenceItemData.postValue(
            GeolocationConsentItemConst.createPreferenceItem(
                active = true, stringResourcesProvider = stringResourcesProvider
            )
        )
    }

    /**
     * Builds a new item from default arguments each time. It does not read the value held in
     * preferenceItem.
     */
    fun currentPreferenceItem(): ConsentPreferenceItem {
        return GeolocationConsentItemConst.createPreferenceItem(
            stringResourcesProvider = stringResourcesProvider
        )
    }
}
