/*
 * Loads consent-management states from a subclass-supplied Flow, adjusts each emitted state, and
 * posts it to a single-live event that the UI observes. Both public entry points go through
 * DebounceTask and then launch a collection. In that collection, each state passes through
 * applyFilters, then setUiModelGrouped, then postValue. The groupedByAboutToExpire flag is written
 * by applyFilters during the first collection and read once that collection ends, to decide
 * whether to run a second fetch.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home

import androidx.lifecycle.LiveData
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.SelectableLiveData
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.ListHolder
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentFiltersUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentSuccessUi
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toManagementModelUi
import com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model.FilterItem
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.InfoJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

abstract class BaseManagementViewModel(
    private val debounceTask: DebounceTask,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    companion object {
        val aboutToExpireFilter = FilterCode.ABOUT_TO_EXPIRE
    }

    private var groupedByAboutToExpire: Boolean = false
    /**
     * SupervisorJob keeps one failed load from cancelling the scope's other children. Work runs on
     * the injected dispatcher, which is why states are published with postValue.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    private val uiStateEvent: MediatorSingleLiveEvent<ManagementConsentStateUi> = MediatorSingleLiveEvent()
    val uiState: LiveData<ManagementConsentStateUi>
        get() = uiStateEvent

    private val filterItems = SelectableLiveData<FilterItem>()
    val filters: LiveData<ListHolder<FilterItem>>
        get() = filterItems

    protected abstract suspend fun fetchManagementDataByFilter(filterCode: FilterCode): Flow<ManagementConsentStateUi>

    /**
     * defaultData is true only for the initial ALL load. It enables the about-to-expire
     * preselection and the follow-up fetch.
     */
    private fun launchGetManagementDataByFilter(filterCode: FilterCode, defaultData: Boolean = false): Job = launch {
        fetchManagementDataByFilter(filterCode)
            .onEach {
                applyFilters(it, defaultData)
            }
            .onEach {
                setUiModelGrouped(it)
            }
            .collect {
                uiStateEvent.postValue(it)
            }

        // On the default load, also fetch the about-to-expire group when that filter is offered
        if (defaultData && groupedByAboutToExpire) {
            // This fetch starts only after the first flow completes, because collect suspends
            // until then.
            fetchManagementDataByFilter(aboutToExpireFilter)
                .onEach {
                    applyFilters(it, defaultData)
                }
                .onEach {
                    setUiModelGrouped(it)
                }
                .collect {
                    uiStateEvent.postValue(it)
                }
        }
    }

    private fun hasAboutToExpireFilter(it: ManagementConsentFiltersUi): Boolean {
        // A null filters list counts as not offering the filter.
        return it.filters?.any { it.code == aboutToExpireFilter } ?: false
    }

    private fun applyFilters(it: ManagementConsentStateUi, defaultData: Boolean) {
        if (it !is ManagementConsentFiltersUi) return
        val allFilters = it.filters ?: return

        // A filters state without ABOUT_TO_EXPIRE clears the flag.
        groupedByAboutToExpire = hasAboutToExpireFilter(it)
        allFilters.forEach { filterItem ->
            val isActive = if (defaultData && groupedByAboutToExpire) {
                filterItem.code == aboutToExpireFilter
            } else {
                filterItem.code == FilterCode.ALL
            }
            filterItem.isActive = isActive
        }
        filterItems.submitList(allFilters)
    }

    fun loadValueOfInstance() {
        // Waits 800 ms through DebounceTask, then requests ALL as the default load.
        debounceTask.debounce(InfoJob(delay = 800L)) {
            launchGetManagementDataByFilter(FilterCode.ALL, true)
        }
    }

    private fun setUiModelGrouped(it: ManagementConsentStateUi) {
        // Group models are replaced in place, so the posted state already carries the mapped UI
        // models.
        if (it !is ManagementConsentSuccessUi) return
        val groups = it.groupData ?: return
        groups.forEach { group ->
            group.model = group.toManagementModelUi()
        }
    }

    fun onSelectFilterAction(item: FilterItem) {
        // The tapped chip becomes the single selection immediately, before the debounced fetch for
        // its code.
        filterItems.singleSelection(item, true)

        debounceTask.debounce(InfoJob(delay = 200L)) {
            launchGetManagementDataByFilter(item.code)
        }
    }
}
