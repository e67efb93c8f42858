/*
 * Runs a credit card invoice screen. loadInvoices fetches the invoice list with its automatic
 * debit details, keeps the list, picks the statement to open and publishes a month indicator.
 * selectInvoice then drives three updates for the chosen position: the toggle-based invoice view
 * data, the summary, and a reload of the paged postings timeline built from the data source
 * factory. Loading and error states go to the same three StateResponse LiveData and to the
 * factory. Every Rx subscription made here is added to compositeDisposable, and pagedInvoices
 * stays null until the first selectInvoice, so observers must read it after that call.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import br.com.daldadex.iti.creditcard.common.invoicesupport.AutomaticDebitDetails
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewDataMapper
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemLoadingState
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.set
import com.daldadex.iti.core.setError
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitToggle
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetInvoiceList
import com.daldadex.iti.features.creditcard.presentation.datasource.DataSourceState
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory
import com.daldadex.iti.features.creditcard.presentation.mappers.InvoiceMonthIndicatorViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.mappers.InvoiceSummaryViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.mappers.ToggleMapperFactory
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryViewData
import com.daldadex.iti.features.creditcard.presentation.model.MonthIndicatorViewData
import com.elrerix.pagedtimeline.data.TimelineItem

import java.util.concurrent.Executors

import javax.inject.Inject

class CreditCardInvoiceListViewModel @Inject constructor(
    private val invoicePostingDataSourceFactory: InvoicePostingDataSourceFactory,
    private val getInvoicesUseCase: GetInvoiceList,
    private val getAutomaticDebitToggle: GetAutomaticDebitToggle,
    private val installmentsToggleUseCase: GetTogglesUseCase
) : BaseViewModel() {

    /**
     * Holds the most recently loaded list; selectInvoice indexes into it by position.
     */
    private val invoices = mutableListOf<InvoiceBO>()
    /**
     * Saved by loadInvoices before the request and read when the result arrives. If no loaded
     * invoice has this statementId, the latest invoice by priority is opened instead.
     */
    private var firstStatementToShowId: String? = null
    private val monthIndicator = MutableLiveData<MonthIndicatorViewData>()
    private val invoiceViewData = MutableLiveData<StateResponse<InvoiceViewData>>()
    private val automaticDebitDetails = MutableLiveData<StateResponse<AutomaticDebitDetails>>()
    private val invoiceSummary = MutableLiveData<StateResponse<InvoiceSummaryViewData>>()
    private val automaticDebitEnabled = MutableLiveData<Boolean>()

    /**
     * Created once, on the first reloadInvoices. Later selections keep this same LiveData and only
     * invalidate its current data source.
     */
    private var pagedInvoices: LiveData<PagedList<TimelineItem>>? = null

    fun getMonthIndicator(): LiveData<MonthIndicatorViewData> = monthIndicator

    fun getInvoiceViewData(): LiveData<StateResponse<InvoiceViewData>> = invoiceViewData

    fun getAutomaticDebitDetails(): LiveData<StateResponse<AutomaticDebitDetails>> =
        automaticDebitDetails

    fun getInvoiceSummary(): LiveData<StateResponse<InvoiceSummaryViewData>> = invoiceSummary

    fun getDataSourceState(): LiveData<DataSourceState> = invoicePostingDataSourceFactory.state

    /**
     * Postings keyed by timeline item. findPostingItem looks up entries in this map.
     */
    fun getInvoicePostingItems(): LiveData<HashMap<TimelineItem, InvoicePostingItem>> {
        return invoicePostingDataSourceFactory.invoicePostings
    }

    fun getAutomaticDebitEnabled(): LiveData<Boolean> = automaticDebitEnabled

    fun getPagedInvoices(): LiveData<PagedList<TimelineItem>>? = pagedInvoices

    fun loadInvoices(firstStatementToShowId: String) {
        this.firstStatementToShowId = firstStatementToShowId
        // doOnSubscribe publishes the loading states before the request runs. The result is a
        // pair: the invoice list first, then the automatic debit details.
        val disposable = getInvoicesUseCase()
            .doOnSubscribe { showLoadingState() }
            .subscribe({ invoiceData ->
                handleInvoicesLoaded(invoiceData.first, invoiceData.second)
            }, { handleError(it) })
        compositeDisposable.add(disposable)
    }

    private fun showLoadingState() {
        automaticDebitDetails.postValue(StateLoading())
        invoiceViewData.set(InvoiceViewData(invoiceItem = InvoiceItemLoadingState))
        invoiceSummary.postValue(StateLoading())

        // Resets the postings timeline to loading, so postings from the previous list are not
        // shown while the new list loads.
        invalidateDataSource()
    }

    // Last invoice in the list among those with the highest priority
    private fun findLatestInvoiceId(list: List<InvoiceBO>) =
        list.sortedBy { it.priority }.lastOrNull()?.statementId

    private fun invalidateDataSource() {
        invoicePostingDataSourceFactory.resetAndShowLoading()
    }

    private fun handleInvoicesLoaded(list: List<InvoiceBO>, automaticDebitDetails: AutomaticDebitDetails) {
        // On an empty list nothing is published. The three LiveData keep the loading values from
        // showLoadingState, and invoices keeps its previous contents.
        if (list.isNotEmpty()) {
            this.automaticDebitDetails.set(automaticDebitDetails)
            invoices.clear()
            invoices.addAll(list)
            // For example, if firstStatementToShowId is "X" and no invoice has that id, this
            // yields null, and the invoice with the highest priority is used.
            val requestedId = list.firstOrNull { it.statementId == firstStatementToShowId }?.statementId
            updateMonthIndicator(list, requestedId ?: findLatestInvoiceId(list))
        }
    }

    /**
     * All three view states receive the same error, and the timeline shows its initial error.
     * monthIndicator keeps its last value.
     */
    private fun handleError(error: Throwable) {
        automaticDebitDetails.setError(error)
        invoiceViewData.setError(error)
        invoiceSummary.setError(error)
        resetDataSource()
    }

    private fun resetDataSource() {
        invoicePostingDataSourceFactory.showInitialError()
    }

    private fun updateMonthIndicator(list: List<InvoiceBO>, startDate: String?) {
        // Uses setValue rather than postValue, so this path must run on the main thread.
        monthIndicator.value = InvoiceMonthIndicatorViewDataMapper.transform(startDate, list)
    }

    /**
     * index is a position in the list from the last successful load and must be within its bounds.
     * The call is ignored until a non-empty list has loaded.
     */
    fun selectInvoice(index: Int) {
        if (invoices.isNotEmpty()) {
            val invoice = invoices[index]
            // The toggles load asynchronously, while the summary is set right away.
            // invoiceViewData is therefore filled only after the toggle request finishes.
            loadToggles(invoice)

            updateInvoiceSummary(invoice)

            reloadInvoices(invoice.statementId)
        }
    }

    private fun updateInvoiceSummary(invoice: InvoiceBO) {
        invoiceSummary.set(InvoiceSummaryViewDataMapper.transform(invoice))
    }

    private fun loadToggles(invoice: InvoiceBO) {
        // Both toggle ids are requested in one call. The invoice view data is built only on
        // success; otherwise invoiceViewData carries the error.
        val disposable = installmentsToggleUseCase.execute(
            GetTogglesUseCase.Params(statementToggleNames)
        ).subscribe({ toggles ->
            invoiceViewData.set(
                InvoiceViewDataMapper.map(
                    invoice,
                    findInstallmentToggleState(toggles),
                    findAgreementToggleState(toggles)
                )
            )
        }, { invoiceViewData.setError(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * A missing or null entry for the agreement id falls back to AgreementDisabled. The mapper is
     * chosen by the toggle's own id.
     */
    private fun findAgreementToggleState(toggles: List<ToggleResponse?>): ToggleState {
        return toggles
            .firstOrNull { toggle -> toggle?.id == TOGGLE_ID_AGREEMENT }
            ?.let { ToggleMapperFactory.mapperFor(it.id).toState(it) }
            ?: AgreementDisabled
    }

    /**
     * Same lookup as the agreement toggle, with InstallmentDisabled as the fallback.
     */
    private fun findInstallmentToggleState(toggles: List<ToggleResponse?>): ToggleState {
        return toggles
            .firstOrNull { toggle -> toggle?.id == TOGGLE_ID_INSTALLMENT }
            ?.let { ToggleMapperFactory.mapperFor(it.id).toState(it) }
            ?: InstallmentDisabled
    }

    private fun reloadInvoices(startDate: String?) {
        // The current source is captured before setup. Invalidating it makes the paged list ask
        // the factory for a new source, which then uses the new startDate.
        val datasource = pagedInvoices?.value?.pagingSource
        fetchDataSource(startDate)
        if (datasource != null) {
            datasource.invalidate()
        } else {
            createPagedList()
        }
    }

    private fun fetchDataSource(startDate: String?) {
        invoicePostingDataSourceFactory.setup(startDate, compositeDisposable)
    }

    private fun createPagedList() {
        // Pages of 20 items, an initial load of 20, and no placeholders for items not yet loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        // Page fetches run on a cached thread pool, and the factory supplies each new data source.
        pagedInvoices = LivePagedListBuilder(invoicePostingDataSourceFactory, config)
            .setFetchExecutor(Executors.newCachedThreadPool())
            .build()
    }

    fun refreshInvoices() {
        // Retries only the postings load through the factory; the invoice list is not fetched
        // again.
        invoicePostingDataSourceFactory.retryLoad()
    }

    /**
     * Returns null when the postings map has not been emitted yet or has no entry for this item.
     */
    fun findPostingItem(timelineItem: TimelineItem): InvoicePostingItem? = getInvoicePostingItems().value?.get(timelineItem)

    /**
     * Errors are swallowed, so automaticDebitEnabled keeps its previous value or stays unset.
     */
    fun loadAutomaticDebitToggle() {
        val disposable = getAutomaticDebitToggle()
            .subscribe({
                automaticDebitEnabled.value = it
            }, { })
        compositeDisposable.add(disposable)
    }

    companion object {

        private const val PAGE_SIZE = 20

        private const val TOGGLE_ID_AGREEMENT = "STATEMENT_AGREEMENT"
        private const val TOGGLE_ID_INSTALLMENT = "STATEMENT_INSTALLMENT"

        /**
         * Sent together in one toggle request. The same two ids are then used to pick each result
         * from the response.
         */
        private val statementToggleNames = listOf(
            TOGGLE_ID_AGREEMENT,
            TOGGLE_ID_INSTALLMENT
        )
    }
}
