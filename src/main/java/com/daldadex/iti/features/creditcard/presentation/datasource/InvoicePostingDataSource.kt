/*
 * Loads invoice postings page by page for a paged timeline. Each load runs the use case with one
 * shared request, maps the response to timeline items, stores each item's posting in a shared map
 * and posts a loading state. After each success the request's page moves to the response's next
 * key. A failure stores a retry action, and each subscription is tracked so that invalidation can
 * cancel the latest one.
 */
package com.daldadex.iti.features.creditcard.presentation.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingResponse
import com.daldadex.iti.features.creditcard.data.requests.InvoicePostingRequest
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicePostingUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.InvoicePostingTimelineViewDataMapper
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * State and the posting map are LiveData passed in from outside, so they outlive this source. The
 * caller owns the disposables container, so disposing it cancels every load this source started.
 */
class InvoicePostingDataSource(
    statementId: String?,
    private val invoicePostingsUseCase: GetInvoicePostingUseCase,
    private val _state: MutableLiveData<DataSourceState>,
    private val _invoicePostings: MutableLiveData<HashMap<TimelineItem, InvoicePostingItem>>,
    private val disposables: DisposableContainer
) : PageKeyedDataSource<Int, TimelineItem>() {

    /**
     * Page numbers come from this request, not from the paging params' keys. It starts at page 1
     * with 20 items and changes after each success: a response with next = 2 makes the following
     * loadAfter fetch page 2.
     */
    private val request = InvoicePostingRequest(page = 1, pageSize = 20, statementId = statementId)
    /**
     * This is set only in the error handlers, so calling retry before any failure throws an
     * uninitialized-property error.
     */
    private lateinit var actionRetry: () -> Unit
    private lateinit var currentDisposable: Disposable

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TimelineItem>
    ) {
        invoicePostingsUseCase.execute(request)
            .doOnSubscribe { _state.postValue(DataSourceState.INITIAL_LOADING) }
            .subscribe(
                { response ->
                    val timelineItems = InvoicePostingTimelineViewDataMapper.toTimelineItems(response)
                    // zip pairs items with postings by position and drops any extras from the
                    // longer list. toMap keeps the last posting when items are equal. The map is
                    // changed in place, and if no map has been set yet, nothing is stored.
                    _invoicePostings.value?.putAll(timelineItems.zip(response.items).toMap())

                    // A null previous key means there are no earlier pages, and a null next key
                    // ends paging.
                    callback.onResult(timelineItems, null, response.paging.next)
                    response.paging.next?.let { request.page = it }

                    if (timelineItems.isEmpty()) _state.postValue(DataSourceState.EMPTY) else _state.postValue(
                        DataSourceState.INITIAL_DONE
                    )
                },
                { throwable ->
                    actionRetry = { loadInitial(params, callback) }
                    _state.postValue(DataSourceState.INITIAL_ERROR)
                }
            ).trackDisposable()
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TimelineItem>
    ) {
        invoicePostingsUseCase.execute(request)
            .doOnSubscribe { _state.postValue(DataSourceState.LOADING) }
            .subscribe(
                { response ->
                    val timelineItems = InvoicePostingTimelineViewDataMapper.toTimelineItems(response)
                    _invoicePostings.value?.putAll(timelineItems.zip(response.items).toMap())

                    _state.postValue(DataSourceState.DONE)

                    callback.onResult(timelineItems, response.paging.next)
                    // The page is advanced only when a next key exists, so the request is left as
                    // it was on the last page.
                    response.paging.next?.let { request.page = it }

                },
                { throwable ->
                    actionRetry = { loadAfter(params, callback) }
                    _state.postValue(DataSourceState.ERROR)
                }
            ).trackDisposable()
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TimelineItem>) {
        // not needed
    }

    /**
     * Reruns the failed load with its original params and callback.
     */
    fun retry() {
        actionRetry()
    }

    /**
     * Keeps only the newest subscription for invalidate, while the container collects every
     * subscription.
     */
    private fun Disposable.trackDisposable() {
        currentDisposable = this
        disposables.add(this)
    }

    /**
     * Only the most recent load is cancelled here; earlier subscriptions stay in the shared
     * container.
     */
    override fun invalidate() {
        disposeCurrent()
        super.invalidate()
    }

    private fun disposeCurrent() {
        // currentDisposable is lateinit, so this requires that at least one load has started.
        if (!currentDisposable.isDisposed)
            currentDisposable.dispose()
    }

    companion object
}
