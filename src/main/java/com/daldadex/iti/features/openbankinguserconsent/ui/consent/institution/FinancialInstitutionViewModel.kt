/*
 * Backs a financial-institution picker: a debounced search, a paged list, a list of main
 * institutions and the user's persisted selection, each fetched through its own use case. Results
 * reach the screen as LiveData values posted from coroutines that run on the injected dispatcher
 * under one SupervisorJob. Single select and deselect calls are chained through pendingChange, so
 * they reach storage in the order they were called. The bulk save runs outside that chain and
 * hands its callback back through dialogEvent once storage has finished.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toEntities
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toEntity
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toSelectedItems
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTaskImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.InfoJob
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FinancialInstitutionViewModel @Inject constructor(
    private val searchInstitutionsUseCase: SearchInstitutionsUseCase,
    private val getPagedInstitutionsUseCase: GetPagedInstitutionsUseCase,
    private val getMainInstitutionsUseCase: GetMainInstitutionsUseCase,
    private val getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
    private val saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase,
    private val deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    var hasChanges: Boolean = false

    /** True after a load ended in a network error: the screen then shows its retry view. */
    private var selectAll: Boolean = false

    fun getSelectAll(): Boolean = selectAll

    fun setSelectAll(isSelected: Boolean) {
        selectAll = isSelected
    }

    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings or later launches.
     * The default dispatcher is IO, so every LiveData update below uses postValue rather than
     * setValue.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + coroutineDispatcher
    val searchResult: MutableLiveData<ResultState<List<Institution>>> = MediatorSingleLiveEvent()
    val mainResult: MutableLiveData<ResultState<List<Institution>>> = MediatorSingleLiveEvent()
    val dialogEvent: MutableLiveData<() -> Unit> = MediatorSingleLiveEvent()
    val selectedItems: MutableLiveData<List<SelectedItemComponent>> = MediatorSingleLiveEvent()

    private val debounceTask by lazy { DebounceTaskImpl() }

    /**
     * isNotBlank rejects both "" and whitespace-only input such as "   ".
     */
    fun isQueryValid(query: String): Boolean = query.isNotBlank()

    fun search(query: String) {
        if (isQueryValid(query)) {
            // Loading is posted before the debounce. Each accepted keystroke therefore shows
            // loading at once, even when its own request is later superseded.
            searchResult.postValue(ResultLoading(true))
            // The request only runs once the debounce delay has passed without a newer query
            debounceTask.debounce(InfoJob(false, 800)) {
                launch(coroutineContext) {
                    searchResult.postValue(
                        searchInstitutionsUseCase.search(query)
                    )
                }
            }
        } else {
            // Nothing is posted to searchResult here, so observers keep whatever value they last
            // received.
            debounceTask.cancelPending()
        }
    }

    suspend fun loadInstitutionsPerPage(): Flow<PagingData<Institution>> =
        getPagedInstitutionsUseCase.getPagedInstitutions()
            .cachedIn(CoroutineScope(coroutineContext))

    fun loadMainInstitutions() {
        launch(coroutineContext) {
            // postValue only delivers the latest value pending on the main thread. If the result
            // arrives before loading is dispatched, observers may see only the result.
            mainResult.postValue(ResultLoading(true))
            val list = getMainInstitutionsUseCase.getMainInstitutions()
            mainResult.postValue(list)
        }
    }

    fun loadSelectedInstitution() {
        launch(coroutineContext) {
            val list = getSelectedInstitutionsUseCase.getSelectedInstitutions()
            selectedItems.postValue(list.toSelectedItems())
        }
    }

    fun selectInstitution(institution: SelectedItemComponent) {
        insertSelectedInstitution(institution)
    }

    fun deselectInstitution(institutionId: String) {
        removeSelectedInstitution(institutionId)
    }

    /**
     * Holds the most recently launched single change. Each new change reads it before replacing
     * it, which forms a chain. For example, select A and then deselect A: the delete first joins
     * the save.
     */
    private var pendingChange: Job? = null

    private fun insertSelectedInstitution(item: SelectedItemComponent) {
        // Each change runs in its own coroutine that waits for the previous change, so a save and
        // a later delete keep their order.
        val previous = pendingChange
        pendingChange = launch {
            // join returns normally once the previous job has finished, whether it completed,
            // failed or was cancelled. A failed save therefore does not block the changes queued
            // after it.
            previous?.join()
            saveSelectedInstitutionUseCase.saveSelectedInstitution(item.toEntity())
        }
    }

    private fun removeSelectedInstitution(id: String) {
        val previous = pendingChange
        pendingChange = launch {
            previous?.join()
            deleteSelectedInstitutionUseCase.deleteSelectedInstitution(id)
        }
    }

    /**
     * This bulk save is not linked to pendingChange, so it is not ordered against pending single
     * selects or deselects.
     */
    fun saveSelectedInstitutions(itemComponents: List<SelectedItemComponent>, callback: () -> Unit) {
        launch(coroutineContext) {
            async {
                saveSelectedInstitutionUseCase.saveSelectedInstitutions(itemComponents.toEntities())
            }.await()
            // The callback itself is the event value, so the observer decides when and where it
            // runs.
            dialogEvent.postValue(callback)
        }
    }
}
