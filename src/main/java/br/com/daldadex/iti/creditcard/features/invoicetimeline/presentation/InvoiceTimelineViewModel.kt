/*
 * Builds the paged timeline from the data source factory and exposes the factory's shared load
 * state. One CompositeDisposable created here is handed to the factory, so the sources' work is
 * tied to this ViewModel's life.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource.DataSourceState
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource.InvoiceTimelineDataSourceFactory
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.disposables.CompositeDisposable

class InvoiceTimelineViewModel(
    private val invoiceTimelineDataSourceFactory: InvoiceTimelineDataSourceFactory
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** Pages of PAGE_SIZE, the size the data source counts on for its last-page check. */
    val timeline: LiveData<PagedList<TimelineItem>>

    init {
        // Must come before the LivePagedListBuilder below, because the factory's create() reads
        // the disposables stored here.
        invoiceTimelineDataSourceFactory.setup(disposables)
        // Setting the initial hint to the page size keeps the first load at 20 items, instead of
        // the paging library's default of three pages.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        timeline = LivePagedListBuilder(invoiceTimelineDataSourceFactory, config).build()
    }

    fun getState(): LiveData<DataSourceState> = invoiceTimelineDataSourceFactory.state

    fun retry() {
        invoiceTimelineDataSourceFactory.retry()
    }

    override fun onCleared() {
        // Disposes the container handed to the factory in init, and with it anything the data
        // sources added.
        disposables.dispose()
        super.onCleared()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
