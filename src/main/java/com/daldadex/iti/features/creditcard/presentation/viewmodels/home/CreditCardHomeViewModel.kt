/*
 * Drives a credit card home screen by turning use case results into LiveData that the view
 * observes. Each loader subscribes to one use case and writes a loading value, the mapped result
 * or the error into its own holder. Construction builds the paged timeline and starts the banner
 * request. Buttons, limit, invoices, physical card status and the analysis period load only when
 * the view calls their public methods. Loading invoices chains two steps: the highest-priority
 * invoice is combined with fetched toggles into view data, and its statement id is sent to another
 * use case.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatusMapper
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewDataMapper
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemLoadingState
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setErrorSafely
import com.daldadex.iti.core.setValueSafely
import com.daldadex.iti.features.creditcard.data.model.CardButton
import com.daldadex.iti.features.creditcard.data.model.CardButtonsResponse
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardButtonsUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardLimitUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardStatusUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentStatementIdUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetBanners
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.GetLimitAnalysisPeriod
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.SendAnalytics
import com.daldadex.iti.features.creditcard.presentation.datasource.DataSourceState
import com.daldadex.iti.features.creditcard.presentation.datasource.HomeTimelineDataSourceFactory
import com.daldadex.iti.features.creditcard.presentation.mappers.CardButtonsViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.mappers.CardLimitViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.mappers.ToggleMapperFactory
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.BannersViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper.BannerMapper
import com.daldadex.iti.features.creditcard.ui.extensions.toAnalysisEnabled
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import javax.inject.Inject

class CreditCardHomeViewModel @Inject constructor(
    private val getInvoicesUseCase: GetInvoicesUseCase,
    private val getCardLimitUseCase: GetCardLimitUseCase,
    private val getCardButtonsUseCase: GetCardButtonsUseCase,
    private val getPhysicalCardStatusUseCase: GetPhysicalCardStatusUseCase,
    private val homeTimelineDataSourceFactory: HomeTimelineDataSourceFactory,
    private val setInstallmentStateUseCase: SetInstallmentStatementIdUseCase,
    private val getBanners: GetBanners,
    private val sendAnalytics: SendAnalytics,
    private val getLimitAnalysisPeriod: GetLimitAnalysisPeriod,
    private val installmentsToggleUseCase: GetTogglesUseCase
) : BaseViewModel() {

    /**
     * Holds whether the limit analysis period is enabled; it stays unset until loadAnalysisPeriod
     * succeeds, because failures never write it.
     */
    private val analysisPeriodLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val bannersLiveData = MutableLiveData<StateResponse<BannersViewData>>()

    /**
     * Exposes the mutable holder itself rather than a read-only LiveData, so code outside this
     * class can also write to it.
     */
    val analysisPeriodState: MutableLiveData<Boolean>
        get() = analysisPeriodLiveData

    val bannersState: LiveData<StateResponse<BannersViewData>>
        get() = bannersLiveData

    private val buttonsLiveData = MutableLiveData<StateResponse<List<CardButton>>>()
    private val cardLimitLiveData = MutableLiveData<StateResponse<CardLimitData>>()

    val cardLimitState: LiveData<StateResponse<CardLimitData>>
        get() = cardLimitLiveData

    private val invoiceLiveData = MutableLiveData<StateResponse<InvoiceViewData>>()

    /**
     * Last view data built from an invoice and its toggles; only loadToggles writes it, and it is
     * null until the first success.
     */
    private var invoiceViewData: InvoiceViewData? = null
    /**
     * Null until createTimeline runs; init runs it, so it is set once construction finishes.
     */
    private var timelineLiveData: LiveData<PagedList<TimelineItem>>? = null
    private val physicalCardStatusLiveData = MutableLiveData<PhysicalCardStatus>()
    /**
     * Last successfully mapped status. Loading and errors leave it unchanged, while
     * physicalCardStatusLiveData switches to Loading or Error.
     */
    private var currentPhysicalCardStatus: PhysicalCardStatus? = null

    val invoiceState: LiveData<StateResponse<InvoiceViewData>>
        get() = invoiceLiveData

    val buttonsState: LiveData<StateResponse<List<CardButton>>>
        get() = buttonsLiveData

    val physicalCardStatusState: LiveData<PhysicalCardStatus>
        get() = physicalCardStatusLiveData

    val physicalCardStatus: PhysicalCardStatus?
        get() = currentPhysicalCardStatus

    val timeline: LiveData<PagedList<TimelineItem>>?
        get() = timelineLiveData

    /**
     * Reads the factory's state LiveData on every access instead of keeping its own copy.
     */
    val dataSourceState: LiveData<DataSourceState>
        get() = homeTimelineDataSourceFactory.stateLiveData

    /**
     * Only the timeline and banners load at construction; the other sections wait for the view to
     * call their load methods.
     */
    init {
        refreshTimeline()
        loadBanners()
    }

    private fun loadBanners() {
        // Unlike the other loaders there is no loading value before the request, so bannersState
        // stays unset until a result or error arrives.
        disposables.add(getBanners.execute().subscribe(
            {
                val viewData = BannerMapper.map(it)
                bannersLiveData.setValueSafely(viewData)
            },
            { bannersLiveData.setErrorSafely(it) }
        ))
    }

    fun trackBannerClick(bannerId: String, tag: String) {
        val eventData = mapOf(
            "bannerActionTag" to tag,
            "bannerId" to bannerId
        )

        // Both outcomes are discarded, so a failed analytics call has no visible effect. For
        // example, bannerId "b1" and tag "home" send type BANNER with data {bannerActionTag=home,
        // bannerId=b1}.
        disposables.add(sendAnalytics.execute(SendAnalytics.Params(type = "BANNER", data = eventData)).subscribe({ }, {
            // errors are ignored
        }))
    }

    fun loadCardButtons() {
        // doOnSubscribe writes the loading state before the request starts, so every reload shows
        // loading first, even when earlier data is present.
        val disposable = getCardButtonsUseCase.execute(Unit)
            .doOnSubscribe { setButtonsLoading() }
            .subscribe(this::onCardButtonsLoaded, this::onCardButtonsError)

        disposables.add(disposable)
    }

    private fun setButtonsLoading() {
        // Plain value assignment, which LiveData accepts only on the main thread. doOnSubscribe
        // runs on the subscribing thread, so loadCardButtons must be called from the main thread.
        buttonsLiveData.value = StateLoading()
    }

    private fun onCardButtonsLoaded(response: CardButtonsResponse) {
        val viewData = CardButtonsViewDataMapper.map(response)
        buttonsLiveData.setValueSafely(viewData)
    }

    private fun onCardButtonsError(error: Throwable) {
        buttonsLiveData.setErrorSafely(error)
    }

    fun loadCardLimit() {
        val disposable = getCardLimitUseCase.execute(Unit)
            .doOnSubscribe { setCardLimitLoading() }
            .subscribe(this::onCardLimitLoaded, this::onCardLimitError)

        disposables.add(disposable)
    }

    private fun setCardLimitLoading() {
        // Same main-thread rule as setButtonsLoading, applied to loadCardLimit.
        cardLimitLiveData.value = StateLoading()
    }

    private fun onCardLimitLoaded(response: CardLimitResponse) {
        val viewData = CardLimitViewDataMapper.map(response)
        cardLimitLiveData.setValueSafely(viewData)
    }

    private fun onCardLimitError(error: Throwable) {
        cardLimitLiveData.setErrorSafely(error)
    }

    fun loadInvoices() {
        val disposable = getInvoicesUseCase.execute()
            .doOnSubscribe { setInvoiceLoading() }
            .subscribe(this::onInvoicesLoaded, this::onInvoicesError)

        disposables.add(disposable)
    }

    private fun setInvoiceLoading() {
        // Loading is shown as InvoiceViewData whose item is InvoiceItemLoadingState, rather than
        // as StateLoading like the other sections.
        val loadingViewData = InvoiceViewData(invoiceItem = InvoiceItemLoadingState)
        invoiceLiveData.setValueSafely(loadingViewData)
    }

    companion object {
        /**
         * Toggle ids requested for the invoice. The two find functions match these same literals,
         * so renaming one means changing it in both places.
         */
        private val statementTypes = listOf(
            "STATEMENT_AGREEMENT",
            "STATEMENT_INSTALLMENT"
        )
    }

    private fun onInvoicesLoaded(invoiceBOs: List<InvoiceBO>) {
        // With an empty list this is null: toggles are still fetched but nothing is posted, so
        // invoiceState keeps the loading value and no statement id is sent.
        val mostRelevantInvoice = findLatestInvoice(invoiceBOs)
        loadToggles(mostRelevantInvoice)

        // Subscribed right after loadToggles without waiting for it, so the two requests run
        // independently and a failure here is swallowed.
        updateInstallmentStatement(mostRelevantInvoice)
    }

    private fun loadToggles(mostRelevantInvoice: InvoiceBO?) {
        val togglesParams = GetTogglesUseCase.Params(statementTypes)
        // A toggle failure goes to onInvoicesError, so invoiceState shows an error even though the
        // invoices themselves loaded.
        disposables.add(
            installmentsToggleUseCase.execute(togglesParams)
                .subscribe({ toggles ->
                    mostRelevantInvoice?.let { invoice ->
                        invoiceViewData = InvoiceViewDataMapper.map(
                            invoice = invoice,
                            installmentState = findInstallmentToggleState(toggles),
                            agreementState = findAgreementToggleState(toggles)
                        )

                        invoiceViewData?.let {
                            invoiceLiveData.setValueSafely(it)
                        }
                    }
                }, this::onInvoicesError)
        )
    }

    private fun findAgreementToggleState(toggles: List<ToggleResponse?>): ToggleState {
        // Takes the first non-null toggle with this id. When there is none, or the list holds only
        // nulls, the agreement is treated as disabled.
        return toggles.firstOrNull { it?.id == "STATEMENT_AGREEMENT" }
            ?.let { response ->
                ToggleMapperFactory.mapperFor(response.id).toState(response)
            }
            ?: AgreementDisabled
    }

    private fun findInstallmentToggleState(toggles: List<ToggleResponse?>): ToggleState {
        // Same lookup as the agreement toggle, falling back to InstallmentDisabled.
        return toggles.firstOrNull { it?.id == "STATEMENT_INSTALLMENT" }
            ?.let { response ->
                ToggleMapperFactory.mapperFor(response.id).toState(response)
            }
            ?: InstallmentDisabled
    }

    /**
     * Returns the disposable, or null when there is no invoice. The caller ignores the return
     * value because also has already registered the disposable.
     */
    private fun updateInstallmentStatement(mostRelevantInvoice: InvoiceBO?): Disposable? =
        mostRelevantInvoice?.let {
            setInstallmentStateUseCase.execute(it.statementId).subscribe({ }, {
                // errors are ignored
            }).also { disposable -> disposables.add(disposable) }
        }

    private fun onInvoicesError(error: Throwable) {
        invoiceLiveData.setErrorSafely(error)
    }

    // Highest priority wins; on ties the invoice nearest the end of the list is chosen.
    private fun findLatestInvoice(invoices: List<InvoiceBO>): InvoiceBO? {
        // maxByOrNull keeps the first maximum it meets. For priorities [2, 5, 5] the reversed
        // sequence visits index 2 before index 1, so index 2 is returned.
        val descendingStatementPriority = invoices.asReversed().asSequence()
        return descendingStatementPriority.maxByOrNull(InvoiceBO::priority)
    }

    fun loadPhysicalCardStatus() {
        // The throwable is dropped; observers only ever see the Error status.
        val disposable = getPhysicalCardStatusUseCase.execute(GetPhysicalCardStatusUseCase.Params(true))
            .doOnSubscribe { setPhysicalCardStatusLoading() }
            .subscribe(this::onPhysicalCardStatusLoaded) { onPhysicalCardStatusError() }

        disposables.add(disposable)
    }

    private fun setPhysicalCardStatusLoading() {
        // Plain value assignment, so loadPhysicalCardStatus must run on the main thread.
        physicalCardStatusLiveData.value = PhysicalCardStatus.Loading
    }

    private fun onPhysicalCardStatusLoaded(response: PhysicalCardStatusResponse) {
        val statusMapper = PhysicalCardStatusMapper()
        // Stores the mapped status before posting it, so physicalCardStatus already returns the
        // new value when observers run.
        currentPhysicalCardStatus = statusMapper.mapToStatus(response)
        physicalCardStatusLiveData.value = currentPhysicalCardStatus
    }

    private fun onPhysicalCardStatusError() {
        physicalCardStatusLiveData.value = PhysicalCardStatus.Error
    }

    // Invalidates the current paging source, or builds the paged list if none exists yet.
    private fun refreshTimeline() {
        // On the first call timelineLiveData is null, so source is null and createTimeline runs.
        // Later, once a list has been delivered, its paging source is invalidated instead.
        // invalidate returns Unit, so the elvis branch runs only when source is null.
        val source = timelineLiveData?.value?.pagingSource
        bindTimelineDisposables()
        source?.invalidate() ?: createTimeline()
    }

    fun loadAnalysisPeriod() {
        // The result is written with value, so it must arrive on the main thread. A failure leaves
        // analysisPeriodState unchanged.
        disposables.add((getLimitAnalysisPeriod.execute()
            .subscribe({ period ->
                analysisPeriodLiveData.value = period.toAnalysisEnabled()
            }, {
                // errors are ignored
            })))
    }

    private fun bindTimelineDisposables() {
        homeTimelineDataSourceFactory.setDisposables(disposables)
    }

    private fun createTimeline() {
        // Pages hold 3 items and there are no placeholders, so the list grows only by loaded
        // items; after two loads it holds at most 6.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(3)
            // Without placeholders the paging library refuses a prefetch distance of 0 (it throws
            // when the list is built); 1 still loads a next page only once the last item shows.
            .setPrefetchDistance(1)
            .setEnablePlaceholders(false)
            .build()

        // Each call creates a new cached thread pool for page fetches. The built LiveData starts
        // loading only once it has an active observer.
        timelineLiveData = LivePagedListBuilder(homeTimelineDataSourceFactory, pagedListConfig)
            .setFetchExecutor(Executors.newCachedThreadPool())
            .build()
    }

    fun invalidateTimeline() {
        // Unlike refreshTimeline, this goes through the factory; it neither rebinds disposables
        // nor creates a timeline when none exists.
        homeTimelineDataSourceFactory.invalidateSource()
    }
}
