/*
 * Builds a paged stream of timeline events from TimelineDefenseDataSource and caches it in
 * viewModelScope, so collectors share pages already loaded while the ViewModel lives. The UI
 * reports each load state and item count to onLoadStateChanged, which turns them into a
 * ScreenState. The filter is read only when the pager builds a new data source.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.paging.TimelineDefenseDataSource
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OpenFinanceBaseTimeLineEventsBO
import br.com.daldadex.iti.openfinancecentral.domain.state.ScreenState
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.enums.TimelineDefenseItemsFilter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import kotlinx.coroutines.flow.Flow

class TimelineDefenseOpenFinanceViewModel(private val timelineApi: TimelineOpenFinanceApi) : BaseViewModel() {

    companion object {
        /**
         * Used as pageSize; the Paging library's default initial load is three pages, so the first
         * request asks for 90 items.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * While true, a finished load with zero items shows SuccessScreen: the first such report sets
     * it false, and a later report of 0 items shows EmptyScreen.
     */
    private var firstLoad = true

    private var mutableScreenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = mutableScreenState
    private var historyFilter = TimelineDefenseItemsFilter.HISTORY.param

    val pagingData: Flow<PagingData<OpenFinanceBaseTimeLineEventsBO>> = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = { createDataSource() }).flow.cachedIn(viewModelScope)

    /**
     * Does not invalidate the current source, so the new filter applies only after the paging data
     * is refreshed.
     */
    fun setFilter(filter: String) {
        historyFilter = filter
    }

    fun onLoadStateChanged(loadState: LoadState, itemCount: Int) {
        when {
            // Loading and Error are checked before the item count, so an empty list never hides
            // them.
            loadState is LoadState.Loading -> mutableScreenState.postValue(ScreenState.LoadingScreen)
            loadState is LoadState.Error -> handleError(loadState.error)
            itemCount == 0 && !firstLoad -> mutableScreenState.postValue(ScreenState.EmptyScreen)
            else -> {
                firstLoad = false
                mutableScreenState.postValue(ScreenState.SuccessScreen)
            }
        }
    }

    /**
     * Called by the pager for each new source and captures the filter current at that moment.
     */
    private fun createDataSource() = TimelineDefenseDataSource(timelineApi, historyFilter)

    private fun handleError(exception: Throwable) {
        // Network failures get their own screen, and every other error falls back to the generic
        // one.
        exception.isNetworkError().let {
            if (it) {
                mutableScreenState.postValue(ScreenState.NetworkErrorScreen)
            } else {
                mutableScreenState.postValue(ScreenState.ErrorScreen)
            }
        }
    }
}
