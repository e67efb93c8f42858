/*
 * Connects the draft-info use case to the UI: postDraftInfo runs the use case and posts its result
 * into a single-event holder, which is exposed as infoLiveData for the fragment to observe.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import javax.inject.Inject

class InfoAndDeadlineViewModel @Inject constructor(
    private val getDraftInfoUseCase: GetDraftInfoUseCase,
) : BaseViewModel() {

    private val draftInfoEvent = MediatorSingleLiveEvent<ConsentDraftInfo>()

    /**
     * The getter always returns the same event instance, and its mutable type lets callers post
     * values too.
     */
    val infoLiveData: MutableLiveData<ConsentDraftInfo>
        get() = draftInfoEvent

    fun postDraftInfo() {
        // The use case runs synchronously on the calling thread; only delivery of the result is
        // posted.
        draftInfoEvent.postValue(fetchDraftInfo())
    }

    private fun fetchDraftInfo(): ConsentDraftInfo {
        return getDraftInfoUseCase.getDraftInfo()
    }

}
