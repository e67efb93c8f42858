package com.daldadex.iti.features.openbankinguserconsent.ui.draft

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase
import kotlinx.coroutines.launch

/**
 * The drafts screen: the user's consent drafts as the service lists them (kept locally; the kept
 * list stands in when the service fails; an empty list means nothing to show), and, when the user
 * leaves for later, the product that opened the journey.
 */
class ConsentDraftViewModel(
    private val listConsentDraftUseCase: ListConsentDraftUseCase,
    private val saveDraftListUseCase: SaveDraftListUseCase,
    private val getDraftListUseCase: GetDraftListUseCase,
    private val getProductOriginUseCase: GetProductOriginUseCase,
    private val setProductOriginUseCase: SetProductOriginUseCase
) : BaseViewModel() {

    val draftItems = MutableLiveData<List<DraftItemModel>>()

    /** The product that opened the journey, read when the user leaves for later (null when unknown). */
    val consentStatus = MutableLiveData<String?>()

    init {
        loadDrafts()
    }

    fun retryLoad() = loadDrafts()

    private fun loadDrafts() {
        launch {
            val listed = listConsentDraftUseCase.listDrafts().getDataOrNull()
            listed?.let { saveDraftListUseCase.saveDraftList(it) }
            draftItems.postValue(listed ?: getDraftListUseCase.getDraftList())
        }
    }

    fun onLaterPressed() {
        compositeDisposable.add(
            getProductOriginUseCase.execute(Unit).subscribe(
                { origin -> consentStatus.postValue(origin) },
                { consentStatus.postValue(null) }
            )
        )
    }

    /** Forgets the product origin, so a later journey does not go back to it. */
    fun clearConsentStatus() {
        compositeDisposable.add(setProductOriginUseCase.execute("").subscribe({}, {}))
        consentStatus.value = null
    }
}
