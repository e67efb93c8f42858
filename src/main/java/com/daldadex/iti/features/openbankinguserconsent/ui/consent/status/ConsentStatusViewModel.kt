/*
 * Feeds the consent status screen. loadDrafts reads the draft list, maps each entry to a UI model
 * and posts the result to a single-event LiveData exposed through getDrafts. The consent context
 * is fetched lazily on first use and then reused.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toDraftItemModelUI
import com.daldadex.iti.features.openbankinguserconsent.ui.model.DraftItemModelUI
import javax.inject.Inject

class ConsentStatusViewModel @Inject constructor(
    private val getConsentContextUseCase: GetConsentContextUseCase,
    private val getDraftListUseCase: GetDraftListUseCase
): BaseViewModel() {
    /**
     * The use case runs only on the first getConsentId or hasNoConsentId call, and its result is
     * kept for the ViewModel's lifetime.
     */
    private val consentContextData by lazy {
        getConsentContextUseCase.getConsentContext()
    }
    private val draftsEvent = MediatorSingleLiveEvent<List<DraftItemModelUI>>()
    /**
     * This is the same object as draftsEvent, cast so it can be returned as MutableLiveData.
     */
    private val drafts = draftsEvent as MutableLiveData<List<DraftItemModelUI>>

    fun getConsentId() = getConsentContext().returnToButtonName

    fun hasNoConsentId() = getConsentContext().returnToButtonName == null

    fun getDrafts() = drafts

    fun loadDrafts() {
        val data = getDraftListUseCase.getDraftList()
            .map { it.toDraftItemModelUI() }
        // postValue lets loadDrafts be called off the main thread, since the value is set on the
        // main thread later.
        draftsEvent.postValue(data)
    }

    private fun getConsentContext() = consentContextData
}
