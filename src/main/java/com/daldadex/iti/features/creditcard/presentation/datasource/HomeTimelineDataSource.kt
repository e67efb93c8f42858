/*
 * Loads one fixed, non-paged slice of the timeline for the home screen and reports progress
 * through a shared LiveData of DataSourceState. On success, loadInitial hands up to three mapped
 * items to the paging callback; on failure it posts INITIAL_ERROR and stores a closure that
 * retry() replays. The latest subscription is kept so that invalidate() can cancel it.
 */
package com.daldadex.iti.features.creditcard.presentation.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.daldadex.iti.features.creditcard.data.model.TimelineResponse
import com.daldadex.iti.features.creditcard.data.requests.TimelineRequest
import com.daldadex.iti.features.creditcard.domain.usecases.GetTimelineUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.TimelineViewDataMapper
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

class HomeTimelineDataSource(
    private val getTimelineUseCase: GetTimelineUseCase,
    private val stateLiveData: MutableLiveData<DataSourceState>,
    private val disposables: DisposableContainer
) : PageKeyedDataSource<Int, TimelineItem>() {

    private var initialLoadRetryAction: (() -> Unit)? = null
    private var initialDisposable: Disposable? = null

    /**
     * Every load and retry reuses this one request; the sizes in the paging params are never read.
     */
    private val timelineRequest = TimelineRequest(0, 3)

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        // INITIAL_LOADING is posted on each subscribe, so a retry shows loading again; the error
        // value itself is dropped.
        val disposable = getTimelineUseCase.execute(timelineRequest)
            .doOnSubscribe { stateLiveData.postValue(DataSourceState.INITIAL_LOADING) }
            .subscribe(
                { response -> publishTimeline(response, callback) },
                { error -> postInitialError(params, callback) }
            )
        trackDisposable(disposable)
    }

    /**
     * publishTimeline passes null for both keys, so the paging library never requests neighbouring
     * pages and these can stay empty.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TimelineItem>) = Unit

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TimelineItem>) = Unit

    private fun publishTimeline(
        response: TimelineResponse,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        // The home feed only shows the first three items
        val items = TimelineViewDataMapper.map(response, false)
            .take(3)

        // Null previous and next keys mark the list as complete.
        callback.onResult(items, null, null)
        postResultState(items)
    }

    private fun postResultState(items: List<TimelineItem>) {
        if (items.isEmpty()) {
            stateLiveData.postValue(DataSourceState.EMPTY)
        } else {
            stateLiveData.postValue(DataSourceState.INITIAL_DONE)
        }
    }

    private fun postInitialError(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        setInitialLoadRetryAction(params, callback)
        stateLiveData.postValue(DataSourceState.INITIAL_ERROR)
    }

    private fun setInitialLoadRetryAction(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        // The callback was never invoked on failure, so the replayed load can still deliver its
        // one result.
        this.initialLoadRetryAction = { loadInitial(params, callback) }
    }

    override fun invalidate() {
        disposeInitialLoad()
        super.invalidate()
    }

    fun retry() {
        // Does nothing until a load fails; the action is never cleared, so each later call reloads
        // again.
        initialLoadRetryAction?.invoke()
    }

    private fun trackDisposable(disposable: Disposable) {
        initialDisposable = disposable
        disposables.add(disposable)
    }

    private fun disposeInitialLoad() {
        // Only the most recent subscription is cancelled here; any earlier ones remain in the
        // shared container.
        initialDisposable?.takeUnless { it.isDisposed }?.dispose()
    }

    companion object
}
