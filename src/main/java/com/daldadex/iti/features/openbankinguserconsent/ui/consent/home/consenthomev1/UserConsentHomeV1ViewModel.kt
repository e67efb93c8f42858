/*
 * Holds the consent draft info for the first consent home screen, read once per loadDraftInfo call
 * from the use case and published through a single-event live data.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import javax.inject.Inject

class UserConsentHomeV1ViewModel
@Inject
constructor(
    private val getDraftInfoUseCase: GetDraftInfoUseCase
) : ViewModel() {

    private val consentDraftInfo = MediatorSingleLiveEvent<ConsentDraftInfo>()

    // Returns the mutable object itself, so callers can observe it and also push values into it.
    fun getConsentDraftInfo(): MutableLiveData<ConsentDraftInfo> = consentDraftInfo

    fun loadDraftInfo() {
        val draftInfoResult = getDraftInfoUseCase.getDraftInfo()
        // postValue lets this be called off the main thread.
        consentDraftInfo.postValue(draftInfoResult)
    }
}
