/*
 * Builds invoice-posting data sources for the paging library and holds the state and posting-map
 * LiveData that every source writes to, so observers keep the same objects across invalidations.
 * setup must run before create, because create passes the lateinit disposables container.
 * retryLoad acts only on the most recently created source.
 */
package com.daldadex.iti.features.creditcard.presentation.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicePostingUseCase
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.internal.disposables.DisposableContainer
import javax.inject.Inject

class InvoicePostingDataSourceFactory @Inject constructor(
        private val useCase: GetInvoicePostingUseCase
) : DataSource.Factory<Int, TimelineItem>() {

    private var dataSource: InvoicePostingDataSource? = null
    private var statementId: String? = null
    private lateinit var disposables: DisposableContainer

    val state: MutableLiveData<DataSourceState> = MutableLiveData()
    val invoicePostings: MutableLiveData<HashMap<TimelineItem, InvoicePostingItem>> = MutableLiveData()



    /**
     * Each call replaces the remembered source, so older sources no longer get retries.
     */
    override fun create(): InvoicePostingDataSource {
        dataSource = InvoicePostingDataSource(
                statementId = statementId,
                invoicePostingsUseCase = useCase,
                _state = state,
                _invoicePostings = invoicePostings,
                disposables = disposables)

        return dataSource!!
    }

    fun setup(statementId: String?, disposables: DisposableContainer) {
        this.statementId = statementId
        this.disposables = disposables
    }

    fun retryLoad() {
        dataSource?.retry()
    }

    fun showInitialError() {
        state.postValue(DataSourceState.INITIAL_ERROR)
    }

    fun resetAndShowLoading() {
        // Sources only add to an existing map, so this empty map lets them record postings; both
        // posts arrive on the main thread asynchronously.
        invoicePostings.postValue(hashMapOf())
        state.postValue(DataSourceState.INITIAL_LOADING)
    }

}
