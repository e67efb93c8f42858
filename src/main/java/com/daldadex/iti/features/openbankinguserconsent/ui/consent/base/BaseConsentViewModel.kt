/*
 * Holds the state behind the open banking consent screens: it clears stored selections, keeps a
 * chosen day range in memory and sends the consent draft. Draft results reach the UI through a
 * LiveData that first gets a loading state and then the use case's response. Institution clearing
 * and draft sending run on a coroutine context built from a SupervisorJob and the injected
 * dispatcher, which is IO by default. The other calls run on the caller's thread.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.LoadingValidation
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BaseConsentViewModel(
    private val clearInstitutionsUseCase: ClearInstitutionsUseCase,
    private val clearConsentInfoUseCase: ClearConsentInfoUseCase,
    private val clearDraftListUseCase: ClearDraftListUseCase,
    private val sendConsentDraftUseCase: SendConsentDraftUseCase,
    private val getEnableV2UseCase: GetEnableV2UseCase,
    private val getWeTakeCareUseCase: GetWeTakeCareUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * The SupervisorJob keeps a failure in one launched job from cancelling the other jobs started
     * in this scope.
     */
    private val scopeContext: CoroutineContext = SupervisorJob() + ioDispatcher

    override val coroutineContext: CoroutineContext get() = scopeContext

    /**
     * This is created as a MediatorSingleLiveEvent but exposed as a plain MutableLiveData, so
     * callers can also post to it.
     */
    private val draftValidationLiveData: MutableLiveData<DraftValidationState<SaveDraftResponse>> =
        MediatorSingleLiveEvent()

    /**
     * Both bounds stay null until setSelectedRange is first called, and they are never persisted,
     * so they are lost with this instance.
     */
    private var startValueDays: Int? = null
    private var endValueDays: Int? = null

    fun getStartValue(): Int? {
        return startValueDays
    }

    fun getEndValue(): Int? {
        return endValueDays
    }

    fun getDraftValidation(): MutableLiveData<DraftValidationState<SaveDraftResponse>> {
        return draftValidationLiveData
    }

    /**
     * Consent info and the draft list are cleared at once on this thread. Institutions are cleared
     * in a coroutine, so they may still be present when this returns.
     */
    fun clearSelections() {
        clearConsentInfo()
        clearSelectedInstitutions()
        clearDraftList()
    }

    private fun clearConsentInfo() {
        clearConsentInfoUseCase.execute()
    }

    private fun clearSelectedInstitutions() {
        launch(coroutineContext) {
            clearInstitutionsUseCase.execute()
        }
    }

    private fun clearDraftList() {
        clearDraftListUseCase.execute()
    }

    fun sendConsentDraft() {
        // Loading is posted before the job starts. Because postValue coalesces values not yet
        // dispatched to the main thread, a very fast response can replace it before observers ever
        // see loading.
        draftValidationLiveData.postValue(LoadingValidation())
        launch(coroutineContext) {
            val response = sendConsentDraftUseCase.execute()
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            draftValidationLiveData.postValue(response)
        }
    }

    fun getWeTakeCare(): WeTakeCare? {
        return getWeTakeCareUseCase.getWeTakeCare()
    }

    fun isV2Enabled(): Boolean {
        return getEnableV2UseCase.execute()
    }

    fun setSelectedRange(startValue: Int, endValue: Int) {
        this.startValueDays = startValue
        this.endValueDays = endValue
    }
}
