/*
 * Loads a credit-card invoice timeline page by page for the Paging library: each load runs the use
 * case with one shared request, maps the response into timeline items and hands them to the paging
 * callback. State changes are posted to the shared LiveData, so observers can tell initial loads
 * from later pages and successes from errors. Offset, last-page flag and seen group names are kept
 * between calls and reset by loadInitial. On failure a retry closure is stored, and retry()
 * replays it.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.usecase.GetInvoiceTimelineUseCase
import br.com.daldadex.iti.creditcard.features.invoicetimeline.presentation.MovementsTimelineViewDataMapper
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineRequest
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse

import com.elrerix.pagedtimeline.data.TimelineItem

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

class InvoiceTimelineDataSource(
    private val getTimelineUseCase: GetInvoiceTimelineUseCase,
    private val state: MutableLiveData<DataSourceState>,
    private val disposables: DisposableContainer
) : PageKeyedDataSource<Int, TimelineItem>() {

    /**
     * Shared by all loads and starting at offset 0; its offset moves forward only after a
     * successful page, so a failed load retries the same offset.
     */
    private val request = TimelineRequest(0, 20)
    /**
     * Set only by the error handlers, so retry() replays the failed load with its original params
     * and callback.
     */
    private lateinit var actionRetry: () -> Unit
    private lateinit var currentDisposable: Disposable
    /**
     * Group names already shown across pages in this source; used so a group's header appears only
     * once.
     */
    private val loadedGroupNames = ArrayList<String>()
    private var isLastPage = false

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        state.postValue(DataSourceState.INITIAL_LOADING)
        // Clearing these means a fresh initial load shows headers again and can page forward.
        isLastPage = false
        loadedGroupNames.clear()
        val disposable = getTimelineUseCase.execute(request)
            .doOnSubscribe { }
            .subscribe(
                { handleInitialResponse(it, callback) },
                { handleInitialError(params, callback) }
            )
        replaceDisposable(disposable)
    }

    private fun handleInitialResponse(
        response: TimelineResponse,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        updateIsLastPage(response)
        // The previous key is null because loadBefore loads nothing, and the next key is the
        // server's nextOffset.
        callback.onResult(
            mapToTimelineItems(response),
            null,
            response.pagination.nextOffset
        )
        // Must be advanced before any loadAfter runs, or the next call would fetch this same page
        // again.
        request.offset = response.pagination.nextOffset
        onFinishRequest()
    }

    // Each group header is shown only the first time its name appears
    private fun mapToTimelineItems(response: TimelineResponse) =
        MovementsTimelineViewDataMapper
            .map(response, false) { groupName ->
                loadedGroupNames.contains(groupName).not().also {
                    // The add happens after the contains check, so a group split across pages
                    // gives true only on its first page.
                    loadedGroupNames.add(groupName)
                }
            }

    // A page with fewer than 20 events is the last one
    private fun updateIsLastPage(response: TimelineResponse) {
        val eventsCount =
            response.eventGroups.flatMap { it.events }.size
        // Counts events in all groups: 20 events gives false, while 12 gives true and makes later
        // loadAfter calls return early.
        isLastPage = eventsCount < 20
    }

    private fun onFinishRequest() {
        state.postValue(DataSourceState.INITIAL_DONE)
    }

    private fun handleInitialError(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        setInitialLoadRetryAction(params, callback)
        state.postValue(DataSourceState.INITIAL_ERROR)
    }

    private fun setInitialLoadRetryAction(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        actionRetry = {
            loadInitial(params, callback)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        /* do nothing */
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        // Once the last page has loaded, the callback is never invoked, so paging stops.
        if (isLastPage) return
        val disposable = getTimelineUseCase.execute(request)
            .doOnSubscribe { setLoadingState() }
            .subscribe(
                { handleAfterResponse(it, callback) },
                { handleLoadAfterError(params, callback) }
            )
        replaceDisposable(disposable)
    }

    private fun setLoadingState() {
        state.postValue(DataSourceState.LOADING)
    }

    private fun handleAfterResponse(
        response: TimelineResponse,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        updateIsLastPage(response)
        val items = mapToTimelineItems(response)
        callback.onResult(items, response.pagination.nextOffset)
        request.offset = response.pagination.nextOffset
        state.postValue(DataSourceState.DONE)
    }

    private fun handleLoadAfterError(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        setLoadAfterRetryAction(params, callback)
        state.postValue(DataSourceState.ERROR)
    }

    private fun setLoadAfterRetryAction(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        actionRetry = {
            loadAfter(params, callback)
        }
    }

    fun retry() {
        // Replays whichever load last failed, initial or later page.
        actionRetry()
    }

    override fun invalidate() {
        // Disposing the in-flight request first keeps its response from reaching a callback of
        // this invalidated source.
        disposeCurrent()
        super.invalidate()
    }

    private fun replaceDisposable(disposable: Disposable) {
        // Keeping the latest disposable lets invalidate cancel the pending load, while the
        // container lets its owner dispose all of them.
        currentDisposable = disposable
        disposables.add(currentDisposable)
    }

    private fun disposeCurrent() {
        currentDisposable.takeIf { it.isDisposed.not() }?.dispose()
    }

    companion object
}
