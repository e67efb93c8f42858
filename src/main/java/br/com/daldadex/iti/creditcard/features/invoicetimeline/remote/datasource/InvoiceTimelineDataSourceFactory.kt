package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.usecase.GetInvoiceTimelineUseCase
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.internal.disposables.DisposableContainer

class InvoiceTimelineDataSourceFactory(
    private val getTimelineUseCase: GetInvoiceTimelineUseCase
) : DataSource.Factory<Int, TimelineItem>() {

    /** Latest source only, so retry reaches the one currently paging. */
    private var dataSource: InvoiceTimelineDataSource? = null
    private lateinit var disposables: DisposableContainer

    /** Owned by the factory and handed to each new source, so observers outlive invalidations. */
    val state: MutableLiveData<DataSourceState> = MutableLiveData()

    /** setup() must run before the first create(). */
    override fun create(): InvoiceTimelineDataSource =
        InvoiceTimelineDataSource(getTimelineUseCase, state, disposables).also { dataSource = it }

    fun setup(disposables: DisposableContainer) {
        this.disposables = disposables
    }

    fun retry() {
        dataSource?.retry()
    }
}
