/*
 * Backs a consent preferences screen: it asks the geolocation consent use case whether consent
 * exists and turns the answer into a single preference item, or into a failure shown to the user.
 * All UI state goes out through LiveData set with postValue from coroutines in viewModelScope.
 * runWithLoading wraps each use-case call between loading true and false. The plain fields
 * failureShown and consentNotFound are shared between handleFailure and its callers. updateConsent
 * writes a new consent value and reports the result through consentState, or through failure plus
 * the caller's callback.
 */
package com.daldadex.iti.features.consent.ui.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult

import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase
import com.daldadex.iti.features.consent.ui.preferences.adapter.ConsentPreferenceItem
import com.daldadex.iti.features.consent.ui.preferences.adapter.PreferencesHelpItem

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

class ConsentMyPreferencesViewModel @Inject constructor(
    private val consentUtil: ConsentMyPreferencesUtil,
    @Named("feat_geolocation_consent") private val geolocationConsentEnabled: Boolean,
    @Named("feat_my_preferences_faq") private val helpFeatureEnabled: Boolean // feature flag enable/disable help
) : ViewModel() {

    private val preferenceItems = MutableLiveData<List<ConsentPreferenceItem>>()
    private val failure = MutableLiveData<ConsentFailure>()
    private val consentUpdated = MutableLiveData<Unit>()
    private val loading = MutableLiveData<Boolean>()
    private val consentState = MutableLiveData<Boolean>()
    private val consentSaved = MutableLiveData<Boolean>()
    private val consentChecked = MutableLiveData<Boolean>()

    /**
     * Cleared at the start of every fetch and set to true only on a ConsentNotFound failure.
     */
    private var consentNotFound: Boolean = false
    /**
     * Limits handleFailure to posting a generic failure at most once; a later one is dropped while
     * this stays true.
     */
    private var failureShown = false

    init {
        viewModelScope.launch {
            consentChecked.postValue(helpFeatureEnabled)
            runWithLoading { fetchGeolocationConsent() }
            // Reset once the first fetch finishes, so one generic failure from a later refresh can
            // still be posted.
            failureShown = false
        }
    }

    fun getConsentCheckedLive(): LiveData<Boolean> = consentChecked

    fun getPreferenceItems(): LiveData<List<ConsentPreferenceItem>> = preferenceItems

    fun getFailure(): LiveData<ConsentFailure> = failure

    fun getLoading(): LiveData<Boolean> = loading

    /**
     * Main flow to handle consent
     *
     */
    private suspend fun fetchGeolocationConsent() {
        consentNotFound = false
        // With the flag off, this returns before posting any item, so preferenceItems keeps no
        // value, though loading still switches on and off around it.
        if (!geolocationConsentEnabled) return
        when (val result = consentUtil.getGeolocationConsentUseCase.getConsent()) {
            is ConsentResult.Error -> handleFailure(result.exception)
            is ConsentResult.Complete -> showConsentedItems()
        }
    }

    /**
     * Shows user already consented items
     *
     */
    private fun showConsentedItems(
    ) {
        // A Complete result means consent exists, so the single item is built with true.
        preferenceItems.postValue(singletonList(consentUtil.createGeolocationItem(true)))
    }
    /**
     * Handle all kinds of failure and shows the information to user necessary to
     * continue the flow
     *
     */
    private fun handleFailure(
        failure: ConsentFailure
    ) {
        // NotConsented gives an item built with false, ConsentNotFound gives the no-argument item,
        // and every other failure goes to the failure LiveData, subject to failureShown.
        when (failure) {
            // not consented yet
            is ConsentFailure.NotConsented -> {
                preferenceItems.postValue(singletonList(consentUtil.createGeolocationItem(false)))
            }
            is ConsentFailure.ConsentNotFound -> {
                consentNotFound = true
                preferenceItems.postValue(singletonList(consentUtil.createGeolocationItem()))
            }
            // show error only once
            else -> if (!failureShown) {
                failureShown = true
                this.failure.postValue(failure)
            }
        }
    }

    private suspend fun runWithLoading(block: suspend () -> Unit) {
        // Posts true before the block and false after it returns, so observers see loading for the
        // whole use-case call.
        loading.postValue(true)
        block()
        loading.postValue(false)
    }

    // wraps a single item in a mutable list
    private fun singletonList(item: ConsentPreferenceItem): List<ConsentPreferenceItem> {
        return mutableListOf(item)
    }

    /**
     * These three only record analytics and change no state here.
     */
    fun onAccept() = consentUtil.consentMyPreferencesAnalytics.trackAccept()
    fun onDecline() = consentUtil.consentMyPreferencesAnalytics.trackDecline()
    fun onRevoke() = consentUtil.consentMyPreferencesAnalytics.trackRevoke()

    fun getHelpItems(): List<PreferencesHelpItem> {
        return consentUtil.createHelpItems()
    }

    /**
     * Fetches again after consent was given elsewhere; it does not reset failureShown or post
     * consentChecked again.
     */
    fun onConsentedByConsentActivity() {
        viewModelScope.launch {
            runWithLoading { fetchGeolocationConsent() }
        }
    }

    fun updateConsent(consent: Boolean, onFailure: () -> Unit) {
        viewModelScope.launch {
            runWithLoading {
                consentUtil.updateGeolocationConsentUseCase.updateConsent(
                    UpdateGeolocationConsentUseCase.Params(
                        ConsentBO.create(
                            ConsentType.GEOLOCATION,
                            consent
                        )
                    )
                ).also {
                    when (it) {
                        is ConsentResult.Complete -> {
                            // Complete posts true whatever consent value was sent.
                            consentState.postValue(true)
                        }

                        is ConsentResult.Error -> {
                            when (it.exception) {
                                is ConsentFailure.NotConsented -> {
                                    // not consented yet
                                    consentState.postValue(false)
                                }

                                else -> {
                                    // The callback runs before the failure is posted, and this
                                    // path ignores failureShown, so every such error is posted.
                                    onFailure.invoke()
                                    this@ConsentMyPreferencesViewModel.failure.postValue(it.exception)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
