/*
 * Builds the credit card home screen, with these sections: a limit progress bar, an invoice card,
 * a carousel of card buttons, a physical card status panel, a paged timeline, a campaign banner
 * and an optional limit-booster card. onCreate wires click listeners and registers one observer
 * per view model stream, and onResume asks the view model again for limit, invoice and physical
 * card status each time the screen returns. Each observer passes its StateResponse,
 * DataSourceState or PhysicalCardStatus to a handler that toggles loading, error and content
 * views. Clicks go to other screens through CreditCardRoutes, CreditCardRouter, direct intents or
 * the deeplink router view model, and results come back through onActivityResult request codes.
 */
package com.daldadex.iti.features.creditcard.ui.views.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.PagedList
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemUnableToLoad
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.google.android.material.card.MaterialCardView
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.moneyToDouble
import com.daldadex.iti.core.extensions.makeStatusBarLight
import com.daldadex.iti.core.extensions.setAccessibilityRoleButton
import com.daldadex.iti.core.extensions.setAutoFocus
import com.daldadex.iti.core.extensions.setOnSingleClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setVisibleOrInvisible
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.observeWithLifecycle
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.CardButton
import com.daldadex.iti.features.creditcard.data.model.CardButtonType
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardStatusType
import com.daldadex.iti.features.creditcard.presentation.datasource.DataSourceState
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.BannerViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.BannersViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.home.CreditCardHomeViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.DirectionalCardView
import com.daldadex.iti.features.creditcard.ui.customviews.InvoiceCardView
import com.daldadex.iti.features.creditcard.ui.customviews.PhysicalCardStateView
import com.daldadex.iti.features.creditcard.ui.customviews.TimelineCardState
import com.daldadex.iti.features.creditcard.ui.customviews.TimelineCardView
import com.daldadex.iti.features.creditcard.ui.customviews.duedate.RealDueDateView
import com.daldadex.iti.features.creditcard.ui.customviews.dynamicviews.joinDescriptions
import com.daldadex.iti.features.creditcard.ui.customviews.modal.ModalView
import com.daldadex.iti.features.creditcard.ui.extensions.openExternalLink
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import com.elrerix.cardbutton.ItiCardButtonCarousel
import com.elrerix.cardbutton.data.CardButtonItem
import com.elrerix.cardbutton.data.CardButtonModel
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.progressbar.view.ProgressbarSlimView
import javax.inject.Inject
import javax.inject.Named

/**
 * Screen activity whose base constructor receives the home layout and btSimpleHeaderBack as the
 * header back button id. openPhysicalCardTracking and openPhysicalCardRequest later change that id
 * at runtime with setHeaderBackButtonId.
 */
@Deprecated(message = "Essa tela será refatorada em algumas releases. Não inicializar usando Intents diretamente, recomendamos fortemente usar o CreditCardRoutes.getHubIntent() para obter uma referência.")
class CreditCardHomeActivity : BaseCoreActivity(
    R.layout.activity_creditcard_home,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    companion object{
        /**
         * Returns a bare explicit intent for this activity with no extras, so the screen needs no
         * launch arguments.
         */
        @Deprecated(message = "Essa tela será substituída pelo novo HUB no apartado, e é fortemente indicado usar a interface do CreditCardRoutes para abrir o intent")
        fun createIntent(context: Context) = Intent(context, CreditCardHomeActivity::class.java)
    }

    /**
     * Supplies the intents for help, invoice, statement, limit detail, limit increase and limit
     * edit screens.
     */
    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    /**
     * Receives banner deeplinks from campaignDeeplink and publishes the resolved Intent that
     * observeDeeplinkRouterResult starts.
     */
    @Inject
    lateinit var deeplinkRouterViewModel: CreditCardDeeplinkRouterViewModel

    /**
     * Used here only as the argument to CreditCardRouter.openHubWithReset.
     */
    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Combined with CardLimitData.isShowBalancePayment in bindCardLimit. The up-limit container
     * shows only when both are true, and the field stays false unless injection sets it.
     */
    @JvmField
    @field:[Inject Named("feat_creditcard_limit_fakedoor_android")]
    var toggleLimitAdjustFakedoor: Boolean = false

    /**
     * Read once, in setupLimitBoosterCampaign during onCreate, so a later change has no effect on
     * an already created screen.
     */
    @JvmField
    @field:[Inject Named("feat_credit_banner_campaign_android")]
    var toggleLimitBoosterCampaing: Boolean = false

    /**
     * Picks what the physical card "track" button does in onTrackPhysicalCardClickInvoke: true
     * opens the tracking screen, and false shows the unavailable error.
     */
    @JvmField
    @field:[Inject Named("feat_creditcard_tracking_android")]
    var toggleTracking: Boolean = false

    /**
     * Owns every state stream observed here and every load call, and it also holds the last
     * physicalCardStatus and the cardLimitState value read on click.
     */
    @Inject lateinit var viewModel: CreditCardHomeViewModel

    @Inject lateinit var tracker: CreditCardAdobeTracker

    /**
     * Set when the physical card status fails, and reset at the end of onResume. While it is true,
     * showPhysicalCardLoading keeps the panel visible so a retry does not make it disappear.
     */
    private var physicalCardErrorShown: Boolean = false

    /**
     * Each view below is looked up by id on first access and then cached. In onCreate none is
     * touched before super.onCreate, so first access comes after the base class has set up the
     * layout.
     */
    private val imgCreditCard: ImageView by lazy { findViewById(R.id.imgCreditCard) }
    private val tvServices: TextView by lazy { findViewById(R.id.tvServices) }
    private val errorLoadingLimit: ItiLoadingErrorView by lazy { findViewById(R.id.errorLoadingLimit) }
    private val loading: LoadingScreenView by lazy { findViewById(R.id.loading) }
    private val actionbar: HeaderSimpleView by lazy { findViewById(R.id.actionbar) }
    private val invoiceCard: InvoiceCardView by lazy { findViewById(R.id.invoiceCard) }
    private val pbCreditCardLimit: ProgressbarSlimView by lazy { findViewById(R.id.pbCreditCardLimit) }
    private val containerUpLimit: ConstraintLayout by lazy { findViewById(R.id.upLimitContainer) }
    private val btnUpLimit: Button by lazy { findViewById(R.id.btnUpLimit) }
    private val mainBanner: DirectionalCardView by lazy { findViewById(R.id.mainBanner) }
    private val cardButtonCarousel: ItiCardButtonCarousel by lazy { findViewById(R.id.cardbutton) }
    private val physicalCard: PhysicalCardStateView by lazy { findViewById(R.id.physicalCard) }
    private val timelineCard: TimelineCardView by lazy { findViewById(R.id.cardTimeline) }

    //region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must run first so the layout and injected fields are ready before the
        // setup calls below use them.
        super.onCreate(savedInstanceState)
        makeStatusBarLight(R.color.blue_light_2B374A, false)
        // Screen tracking fires once per creation, not on every resume.
        tracker.trackScreen()
        setupClickListeners()
        setupAccessibility()
        // Observers are registered before the first loads below so their emissions reach the
        // handlers.
        setupObservers()
        // Card buttons load only on creation and after a successful physical card request (request
        // 1014), not on every resume.
        loadCardButtons()
        setupUpLimitClick()
        setupLimitBoosterCampaign()
    }

    override fun onResume() {
        super.onResume()
        // Limit, invoice and physical card status reload on every return to the screen, so changes
        // made on other screens show up here.
        loadCardLimit()
        loadCardInvoice()
        loadPhysicalCardStatus()
        // Cleared after the status reload is requested. Any earlier error no longer keeps the
        // panel visible during the next loading state.
        physicalCardErrorShown = false
    }

    /**
     * Checks the branches in order and ignores any request/result pair that none of them matches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 1013 is the request code openPhysicalCardRequest passes to the unavailable error
            // screen. Cancelling it only hides the full-screen loading.
            requestCode == 1013 && resultCode == Activity.RESULT_CANCELED ->
                loading.setLoading(false)
            // 1012 is the request code used by the system error shown below for request 1100. A
            // 1002 result from it reopens the hub with a reset.
            requestCode == 1012 && resultCode == 1002 ->
                with(CreditCardRouter) { openHubWithReset(router) }
            (requestCode == 1016 ||
                    requestCode == 1015) && (resultCode == 1002) ->
                with(CreditCardRouter) { openHubWithReset(router) }
            // Shows the system error with request code 1012, so that screen's 1002 result comes
            // back to the hub-reset branch above.
            requestCode == 1100 && (resultCode == 1) -> {
                CreditCardErrorRouter.showSystemError(this, tracker, 1012)
            }
            // 1014 is the code used when the physical card request screen is started from the
            // carousel. A successful result refreshes both the status panel and the buttons.
            requestCode == 1014 && (resultCode == Activity.RESULT_OK) -> {
                loadPhysicalCardStatus()
                loadCardButtons()
            }
        }
    }
    //endregion

    private fun setupClickListeners() {
        // Wires the header help button, the retry action on the limit error view, the carousel
        // retry and the timeline actions.
        setupHelpDialog()
        setupLimitRetry()
        setupCardButtonRetry()
        setupTimeline()
    }

    private fun setupAccessibility() {
        // Gives accessibility focus to the services title when the screen opens.
        tvServices.setAutoFocus()
        cardButtonCarousel.setAccessibilityList(true)
    }

    private fun setupHelpDialog() {
        // The first callback passed to the dialog resets the hub through the router, and the
        // second opens the help screen from CreditCardRoutes.
        actionbar.helpButton.setOnSingleClickListener {
            CreditCardRouter.openHelpDialog(
                this, tracker,
                { with(CreditCardRouter) { openHubWithReset(router) } },
                { startActivity(creditCardRoutes.intentHelp()) }
            )
        }
    }

    private fun setupLimitRetry() {
        // Shows the limit loading state locally right away as well as asking the view model, so
        // the error view is hidden before any new state arrives.
        errorLoadingLimit.setRetry {
            viewModel.loadCardLimit()
            showLimitLoading()
        }
    }

    private fun setupCardButtonRetry() {
        // The carousel retry only reloads. The loading and retry layouts then follow the
        // buttonsState emissions in handleCardButtonsState.
        cardButtonCarousel.setClickRetryListener { viewModel.loadCardButtons() }
    }

    private fun setupTimeline() = timelineCard.apply {
        // A timeline retry invalidates the paged data rather than calling a load method, so paging
        // fetches again from the start.
        setRetryAction { viewModel.invalidateTimeline() }
        // The timeline button opens the statement intent through openInstallmentPage.
        setButtonAction { openInstallmentPage() }
    }

    /**
     * Registers one lifecycle-bound observer per view model stream plus the deeplink router
     * result. Each forwards to its handler below.
     */
    private fun setupObservers() {
        observeGetCardLimit()
        observerGetCardButtons()
        observeGetCardInvoiceLiveData()
        observeGetPhysicalCardStatus()
        observeTimelineStateLiveData()
        observeTimelinePagesLiveData()
        observeBannerFetch()
        observeDeeplinkRouterResult()
    }

    fun observeDeeplinkRouterResult() {
        // Success starts the resolved intent and then hides loading. Loading shows the overlay,
        // and any other response shows a connection error and hides the overlay.
        deeplinkRouterViewModel.result.observeWithLifecycle(this) { response: StateResponse<Intent> ->
            when (response) {
                is StateSuccess -> {
                    response.data.let { startActivity(it) }
                    loading.setLoading(false)
                }
                is StateLoading -> loading.setLoading(true)
                else -> {
                    CreditCardErrorRouter.showConnectionError(this, tracker)
                    loading.setLoading(false)
                }
            }
        }
    }

    /**
     * Any null argument becomes an empty string for the tracker and the banner click. action fills
     * the placeholder of the campaign deeplink string resource, and the router opens the resulting
     * Uri.
     */
    private fun campaignDeeplink(
        screenName: String?,
        id: String?,
        action: String?,
        tag: String?
    ) {
        tracker.setCampaign(campaign = screenName.orEmpty(), flow = tag.orEmpty())

        // The deeplink host is looked up from the parsed Uri. When the Uri has no host, CREDITCARD
        // is used; for example, a resource that formats to a host-less Uri is still routed under
        // CREDITCARD.
        Uri.parse(getString(R.string.creditcard_campaign_deeplink_uri, action)).let { uri ->
            deeplinkRouterViewModel.openDeeplink(
                uri.host?.let { DeeplinkHost.fromKey(it) } ?: DeeplinkHost.CREDITCARD, uri
                ) }

        // Banner click tracking goes through the view model after the deeplink is requested.
        viewModel.trackBannerClick(bannerId = id.orEmpty(), tag = tag.orEmpty())
    }

    /**
     * Only a success response is handled. Loading or error leaves the banner as it was.
     */
    private fun handleBannerFetch(response: StateResponse<BannersViewData>) {
        if (response is StateSuccess) {
            val data = response.data
            val banners = data.banners
            // Only the first banner is used. An empty list gives null, and init then does nothing.
            init(view = mainBanner, data = banners.getOrNull(0))
        }
    }

    /**
     * Binds one banner to the view. Null data leaves the view untouched, and the data's
     * statusEnabled flag decides VISIBLE or GONE, while its content is bound either way.
     */
    private fun init(
        view: DirectionalCardView,
        data: BannerViewData?
    ) {
        data?.also {
            tracker.setBannerId(screenName = data.screenName)

            view.visibility = if (data.statusEnabled) View.VISIBLE else View.GONE
            // A missing content title becomes an empty title instead of skipping setTitle.
            view.setTitle(title = it.contentTitle?.joinDescriptions(this) ?: emptyString())
            view.setDescription(description = it.description.joinDescriptions(this))
            view.setImageViewData(image = it.image)
            view.setButtonViewData(buttonViewData = it.button)
            // The click handler captures this banner's data, so a later bind replaces it with the
            // new banner's values.
            view.setOnButtonClick {
                campaignDeeplink(
                    data.screenName,
                    data.id,
                    data.button?.action ?: emptyString(),
                    data.button?.tag ?: emptyString()
                )
            }
        }
    }

    /**
     * Every banner state goes to handleBannerFetch, which acts only on success.
     */
    private fun observeBannerFetch() = viewModel.bannersState.observeWithLifecycle(owner = this) { response: StateResponse<BannersViewData> ->
        handleBannerFetch(response = response)
    }

    /**
     * Invoice responses go to processInvoiceState, which maps errors to a placeholder invoice.
     */
    private fun observeGetCardInvoiceLiveData() = viewModel.invoiceState.observeWithLifecycle(owner = this) { response: StateResponse<InvoiceViewData> ->
            processInvoiceState(response = response)
        }

    /**
     * Paging state changes go to processTimeline, which sets the timeline card's state.
     */
    private fun observeTimelineStateLiveData() = viewModel.dataSourceState.observeWithLifecycle(owner = this) { state ->
            processTimeline(state = state)
        }

    private fun observeTimelinePagesLiveData() {
        // timeline is nullable. If it is null when the observers are registered, no page observer
        // is attached for this activity instance.
        viewModel.timeline?.observeWithLifecycle(owner = this) { items ->
            onTimelinePagesLoaded(items = items)
        }
    }

    private fun loadCardButtons() = viewModel.loadCardButtons()

    private fun loadCardInvoice() = viewModel.loadInvoices()

    private fun loadPhysicalCardStatus() = viewModel.loadPhysicalCardStatus()

    /**
     * Button list responses are routed to handleCardButtonsState.
     */
    private fun observerGetCardButtons() {
        viewModel.buttonsState.observeWithLifecycle(owner = this) { response: StateResponse<List<CardButton>> ->
            handleCardButtonsState(response = response)
        }
    }

    /**
     * Loading shows only the loading layout and leaves the retry layout as it was. Any state other
     * than loading or success, errors included, shows the retry layout.
     */
    private fun handleCardButtonsState(response: StateResponse<List<CardButton>>) {
        when (response) {
            is StateLoading -> setCardButtonsLoadingVisible(visible = true)
            is StateSuccess -> showCardButtons(data = response.data)
            else -> setCardButtonsRetryVisible(visible = true)
        }
    }

    /**
     * Clears both placeholder layouts before handing the carousel a model built from the converted
     * button list.
     */
    private fun showCardButtons(data: List<CardButton>) {
        setCardButtonsLoadingVisible(visible = false)
        setCardButtonsRetryVisible(visible = false)
        data.setCardButtonClickListener().also { cardButtons ->
            val model = CardButtonModel(cardButtons)
            cardButtonCarousel.setData(model)
        }
    }

    private fun setCardButtonsRetryVisible(visible: Boolean) = cardButtonCarousel.setRetryLayout(visible)

    private fun loadCardLimit() = viewModel.loadCardLimit()

    /**
     * Limit responses are routed to handleCardLimitState.
     */
    private fun observeGetCardLimit() {
        viewModel.cardLimitState.observeWithLifecycle(owner = this) { response: StateResponse<CardLimitData> ->
            handleCardLimitState(response = response)
        }
    }
    /**
     * Success binds the bar, error swaps the bar for the error view, and loading shows the bar's
     * loading. Other response types are ignored.
     */
    private fun handleCardLimitState(response: StateResponse<CardLimitData>) {
        when (response) {
            is StateSuccess -> showCardLimit(value = response.data)
            is StateError -> setLimitError()
            is StateLoading -> showLimitLoading()
            else -> Unit
        }
    }

    /**
     * An error is shown as an invoice with the unable-to-load item, which
     * setupInvoiceCardButtonsBehaviors turns into a retry. Loading is ignored, so the card keeps
     * its previous content.
     */
    private fun processInvoiceState(response: StateResponse<InvoiceViewData>) {
        when (response) {
            is StateSuccess -> bindInvoice(data = response.data)
            is StateError -> bindInvoice(data = InvoiceViewData(invoiceItem = InvoiceItemUnableToLoad))
            else -> Unit
        }
    }

    /**
     * Maps all eight DataSourceState values to four card states. Initial and later-page variants
     * of error, loading and done collapse into the same state.
     */
    private fun processTimeline(state: DataSourceState) {
        timelineCard.setState(state = when (state) {
            DataSourceState.EMPTY -> TimelineCardState.Empty
            DataSourceState.ERROR, DataSourceState.INITIAL_ERROR -> TimelineCardState.Error
            DataSourceState.LOADING, DataSourceState.INITIAL_LOADING -> TimelineCardState.Loading
            DataSourceState.DONE, DataSourceState.INITIAL_DONE -> TimelineCardState.Success
        })
    }

    /**
     * Hands each new PagedList to the timeline card, which shows its pages.
     */
    private fun onTimelinePagesLoaded(items: PagedList<TimelineItem>) {
        timelineCard.setItems(items = items)
    }

    /**
     * Order matters: loading is turned off, then values are bound, then the bar is shown and the
     * error view hidden.
     */
    private fun showCardLimit(value: CardLimitData) {
        showLimitLoadingOff()
        bindCardLimit(value)
        setLimitContentVisible(visible = false)
    }

    /**
     * The postponement info shows only when reasonToPostponeDueDate is not blank, and a null
     * accessibility text becomes empty. The card's buttons are always requested.
     */
    private fun bindInvoice(data: InvoiceViewData) = invoiceCard.apply {
        setupInvoiceType(invoiceItem = data.invoiceItem,
            realDueDate = data.realDueDateDisplay,
            dueDate = data.statementDateDescription,
            realDueDateAccessibility = data.realDueDateAccessibility,
            closingDate = data.closingDateDisplay,
            postingsEnabledDisclaimer = data.bestTransactionDayDisplayDescription,
            showRealDueDateInfo = data.reasonToPostponeDueDate.isNotBlank(),
            realDueDateInfoAccessibility = data.reasonToPostponeDueDateAccessibility ?: "",
            minimumPayment = data.minimumPayment,
            totalPayment = data.amount,
            showButtons = true)
        // Click behaviours are set after each bind because they capture this invoice's data.
        setupInvoiceCardButtonsBehaviors(invoice = data)
    }

    /**
     * An unable-to-load item gets only a retry that reloads the invoice. Any other item wires
     * postings, payment, installment, best-day and due-date actions.
     */
    private fun setupInvoiceCardButtonsBehaviors(invoice: InvoiceViewData) {
        if (invoice.invoiceItem is InvoiceItemUnableToLoad) {
            invoiceCard.setRetry {
                loadCardInvoice()
            }
        }
        else {
            // The postings button opens the invoice list positioned at this invoice's statementId.
            invoiceCard.setButtonInvoicePostingsBehavior {
                openInvoiceList(invoice.statementId)
            }
            // The gradient button opens the invoice screen from CreditCardRoutes.
            invoiceCard.setButtonGradientBehavior {
                openInvoice(invoice)
            }
            invoiceCard.setButtonOutlineBehavior {
                openInstallmentChoice()
            }
            invoiceCard.setBestDayInfo {
                // Builds a modal with title and subtitle only. The image and button are hidden
                // before it is handed to the router.
                val bestDayDialogView = ModalView(this).apply {
                    setModalTitle(getString(R.string.credit_card_best_day_shopping_modal_title))
                    setModalSubtitle(getString(R.string.credit_card_best_day_shopping_modal_subtitle))
                    setSubtitleVisible(true)
                    setImageVisible(false)
                    setButtonVisible(false)
                }
                CreditCardRouter.openBestDayShoppingDialog(
                    activity = this, view = bestDayDialogView
                )
            }
            // Tracks the due-date tap, then shows the postponement reason and its accessibility
            // text in a dialog.
            invoiceCard.setDueDateInfo {
                tracker.trackDueDate()
                val dueDateDialogView = RealDueDateView(this).apply {
                    setupView(invoice.reasonToPostponeDueDate, invoice.reasonToPostponeDueDateAccessibility)
                }
                CreditCardRouter.openRealDueDateDialog(this, dueDateDialogView)
            }
        }
    }

    /**
     * statementId can be null, and it is then put into the extra as null.
     */
    private fun openInvoiceList(statementId: String?) {
        val intent = Intent(this, CreditCardInvoiceListActivity::class.java)
            .putExtra("FIRST_STATEMENT_TO_SHOW_ID_KEY", statementId)
        this.startActivity(intent)
    }

    private fun openInvoice(data: InvoiceViewData) = creditCardRoutes.intentInvoice().run(::startActivity)

    /**
     * Starts the statement intent from CreditCardRoutes. The timeline card's button uses this
     * method.
     */
    private fun openInstallmentPage(): Unit = creditCardRoutes.intentStatement().run(::startActivity)

    /**
     * Used by the invoice card's outline button to open the installment choice screen.
     */
    private fun openInstallmentChoice() {
        val intent = CreditCardInstallmentChoiceActivity.createIntent(
            context = this
        )
        startActivity(intent)
    }

    /**
     * Each amount is passed both as a number from moneyToDouble and as the original text. For
     * example, isShowBalancePayment true with the fakedoor toggle false keeps the up-limit
     * container hidden.
     */
    private fun bindCardLimit(value: CardLimitData): ProgressbarSlimView {

        return pbCreditCardLimit.apply {
            setSubtitle(value.subtitle)
            setMaxAmount(value.limitValue.moneyToDouble(), value.limitValue)
            setSpentAmount(value.spentAmount.moneyToDouble(), value.spentAmount)

            //Feature toggle, controla o fakedoor em com a clausula isShowBalancePayment
            setUpLimitVisible(value.isShowBalancePayment && toggleLimitAdjustFakedoor)
        }
    }

    /**
     * Sets isVisible on the up-limit container and returns the container.
     */
    private fun setUpLimitVisible(visibility: Boolean): ConstraintLayout {
       return containerUpLimit.apply { isVisible = visibility }
    }

    private fun setLimitError() = setLimitContentVisible(visible = true)

    /**
     * The argument means "error visible": true hides the bar and shows the retry view, and false
     * does the reverse.
     */
    private fun setLimitContentVisible(visible: Boolean) {
        pbCreditCardLimit.setVisible(!visible)
        errorLoadingLimit.setVisible(visible)
    }

    /**
     * Starts the bar's loading state and makes sure the bar, not the error view, is shown.
     */
    private fun showLimitLoading() {
        pbCreditCardLimit.setLoading(isLoading = true)
        setLimitContentVisible(visible = false)
    }

    private fun showLimitLoadingOff() = pbCreditCardLimit.setLoading(isLoading = false)

    private fun setCardButtonsLoadingVisible(visible: Boolean) = cardButtonCarousel.setLoadingLayout(isLoading = visible)

    /**
     * Does nothing until the view model holds a physical card status, which is then passed to the
     * settings screen.
     */
    private fun openPhysicalCardSettings() {
        viewModel.physicalCardStatus?.let { status: PhysicalCardStatus ->
            CreditCardSettingsActivity.createIntent(this, physicalCardStatus = status)
                .run(::startActivity)
        }
    }

    private fun openVirtualTypes() = CreditCardVirtualTypesActivity.createIntent(context = this)
        .run(::startActivity)

    /**
     * UNKNOWN buttons are dropped before mapping, so each remaining button becomes a carousel item
     * whose action switches on its type.
     */
    private fun List<CardButton>.setCardButtonClickListener() = filter { cardButton -> cardButton.type != CardButtonType.UNKNOWN }
        .map { cardButton ->
            CardButtonItem(
                icon = cardButton.action.icon,
                title = cardButton.action.title,
                action = {
                    cardButton.let { button ->
                        when (button.type) {
                            // Never reached here because UNKNOWN buttons are filtered out above.
                            // The branch keeps the when covering every type.
                            CardButtonType.UNKNOWN -> {
                                // NOOP
                            }

                            CardButtonType.REQUEST_PHYSICAL_CARD -> {
                                val intent = Intent(this@CreditCardHomeActivity, CreditCardPhysicalBenefitsActivity::class.java)
                                // Started for result with 1014 so onActivityResult can refresh
                                // status and buttons when the request succeeds.
                                startActivityForResult(intent, 1014)
                            }

                            CardButtonType.VIRTUAL_CARD -> openVirtualTypes()

                            // Card management opens settings only when a physical card status is
                            // already held.
                            CardButtonType.CARD_MANAGEMENT -> openPhysicalCardSettings()

                            // Limit management opens only once the limit has loaded successfully.
                            CardButtonType.LIMIT_MANAGEMENT -> openLimitManagement()
                        }
                    }
                }
            )
        }

    private fun observeGetPhysicalCardStatus() {
        // Every physical card status emission is routed to handlePhysicalCardStatus.
        viewModel.physicalCardStatusState.observeWithLifecycle(owner = this) { status ->
            handlePhysicalCardStatus(status = status)
        }
    }

    private fun handlePhysicalCardStatus(status: PhysicalCardStatus) {
        // The panel always receives the status first, and then the first matching branch adjusts
        // the image and visibility. A status matching no branch only updates the panel.
        physicalCard.setStatus(status = status)
        when {
            status == PhysicalCardStatus.Loading -> showPhysicalCardLoading()
            status == PhysicalCardStatus.Error -> onPhysicalCardStatusErrorResponse()
            status == PhysicalCardStatus.Hidden -> hidePhysicalCard()
            status is PhysicalCardStatus.Active -> showPhysicalCardActive()
            // Unsolicited and user-blocked cards both show the virtual card image with the panel
            // hidden.
            status == PhysicalCardStatus.Unsolicited || status is PhysicalCardStatus.BlockedByUser -> showVirtualCard()
            status is PhysicalCardStatus.Solicited -> onPhysicalCardStatusSolicitedResponse()
            status is PhysicalCardStatus.InProduction -> onPhysicalCardStatusInProductionResponse()
            status is PhysicalCardStatus.InDelivery -> onPhysicalCardStatusInDeliveryResponse(deliveryForecast = status.card.deliveryPrevision)
            status is PhysicalCardStatus.LateDelivery -> onPhysicalCardStatusLateDeliveryResponse(deliveryForecast = status.card.deliveryPrevision)
        }
    }

    /**
     * The card image is hidden, and the panel stays visible only if an error was shown since the
     * last resume, so a retry from the error view keeps it on screen.
     */
    private fun showPhysicalCardLoading() {
        imgCreditCard.setVisibleOrInvisible(false)
        physicalCard.setVisible(physicalCardErrorShown)
    }

    /**
     * Records the error so a later loading state keeps the panel visible, and the panel's error
     * action reloads the status.
     */
    private fun onPhysicalCardStatusErrorResponse() {
        physicalCardErrorShown = true
        imgCreditCard.setVisibleOrInvisible(false)
        physicalCard.setVisible(true)
        physicalCard.setErrorBehavior {
            loadPhysicalCardStatus()
        }
    }

    private fun hidePhysicalCard() = physicalCard.setVisible(false)

    /**
     * An active physical card is tracked and shown as an image only, without the status panel.
     */
    private fun showPhysicalCardActive() {
        tracker.trackPhysicalCardActive()
        showImage(resId = R.drawable.ic_cartaocredito_fisico)
        physicalCard.setVisible(false)
    }

    private fun showVirtualCard() {
        showImage(resId = R.drawable.ic_cartaocredito_virtual)
        physicalCard.setVisible(false)
    }

    /**
     * Solicited uses its own drawable, while the in-production and delivery states use the virtual
     * card drawable. Each shows the panel with the track action.
     */
    private fun onPhysicalCardStatusSolicitedResponse() {
        showImage(resId = R.drawable.ic_virtual_credit_card)
        physicalCard.setVisible(true)
        physicalCard.setTrackButtonBehavior { onTrackPhysicalCardClickInvoke() }
    }

    private fun onPhysicalCardStatusInProductionResponse() {
        showImage(resId = R.drawable.ic_cartaocredito_virtual)
        physicalCard.setVisible(true)
        physicalCard.setTrackButtonBehavior { onTrackPhysicalCardClickInvoke() }
    }

    /**
     * Both delivery states wire unlock with the delivery forecast and their own status type, plus
     * the same track action.
     */
    private fun onPhysicalCardStatusInDeliveryResponse(deliveryForecast: String) {
        showImage(resId = R.drawable.ic_cartaocredito_virtual)
        physicalCard.setVisible(true)
        physicalCard.setUnlockButtonBehavior {
            tracker.trackUnlock()
            startPhysicalCardUnlock(deliveryForecast, PhysicalCardStatusType.IN_DELIVERY)
        }
        physicalCard.setTrackButtonBehavior { onTrackPhysicalCardClickInvoke() }
    }

    private fun onPhysicalCardStatusLateDeliveryResponse(deliveryForecast: String) {
        showImage(resId = R.drawable.ic_cartaocredito_virtual)
        physicalCard.setVisible(true)
        physicalCard.setUnlockButtonBehavior {
            tracker.trackUnlock()
            startPhysicalCardUnlock(deliveryForecast, PhysicalCardStatusType.LATE_DELIVERY)
        }
        physicalCard.setTrackButtonBehavior { onTrackPhysicalCardClickInvoke() }
    }

    /**
     * Reads the current limit state directly. It gives null unless the last value is a success, so
     * limit actions do nothing before the limit loads.
     */
    private fun getCardLimitValue(): CardLimitData? {
        val value = viewModel.cardLimitState.value
        return if (value is StateSuccess) value.data else null
    }

    /**
     * The status travels as its enum ordinal, so the receiving screen decodes it by position in
     * PhysicalCardStatusType.
     */
    private fun startPhysicalCardUnlock(deliveryForecast: String, status: PhysicalCardStatusType) {
        Intent(this@CreditCardHomeActivity, CreditCardPhysicalUnlockingRequestActivity::class.java)
            .putExtra("BUNDLE_DELIVERY_FORECAST", deliveryForecast)
            .putExtra("BUNDLE_DELIVERY_STATUS", status.ordinal)
            .run(::startActivity)
    }

    /**
     * With tracking enabled, the click is tracked and the tracking screen opens. Otherwise the
     * unavailable error is shown.
     */
    private fun onTrackPhysicalCardClickInvoke() {
        when (toggleTracking) {
            true -> {
                tracker.trackPhysicalCardClick()
                openPhysicalCardTracking()
            }
            else -> openPhysicalCardRequest()
        }
    }

    private fun openPhysicalCardTracking() {
        // Restores the header back button id before opening tracking, because
        // openPhysicalCardRequest clears it.
        setHeaderBackButtonId(R.id.btSimpleHeaderBack)
        startActivity(Intent(this, CreditCardTrackingPhysicalCardActivity::class.java))
    }

    private fun openPhysicalCardRequest() {
        setHeaderBackButtonId(null)
        // Uses request code 1013, which onActivityResult handles when that error screen is
        // cancelled.
        showPhysicalCardUnavailableError(tracker, 1013)
    }

    /**
     * Makes the card image visible before swapping its drawable, since the loading and error
     * states hide it.
     */
    private fun showImage(resId: Int) = imgCreditCard.apply {
        setVisibleOrInvisible(true)
        setImageResource(resId)
    }

    /**
     * Uses a plain click listener, unlike the single-click helper on the help button, so rapid
     * taps each run openUpLimit.
     */
    private fun setupUpLimitClick() = btnUpLimit.setOnClickListener {
        openUpLimit()
    }

    /**
     * Tracks and opens limit detail only when a successful limit value is available.
     */
    private fun openLimitManagement() {
        getCardLimitValue()?.let {
            tracker.trackLimitManagement()
            creditCardRoutes.intentLimitDetail(it).run(::startActivity)
        }
    }

    private fun openUpLimit() = run {
        when {
            // A null analysisPeriodState counts as false. While the period is active, the limit
            // increase screen opens without needing the limit; otherwise the edit screen opens
            // only once the limit has loaded.
            viewModel.analysisPeriodState.value ?: false -> creditCardRoutes.intentLimitIncrease().run(::startActivity)
            else -> getCardLimitValue()?.also {
                creditCardRoutes.intentEditLimit(it).run(::startActivity)
            }
        }
    }

    private fun setupLimitBoosterCampaign() {
        // When the toggle is off, the campaign card is left as the layout defines it.
        if (toggleLimitBoosterCampaing) {
            findViewById<MaterialCardView>(R.id.layoutLimitBoosterCampaign).apply {
                show()
                // The button text is looked up inside the campaign card. If it is missing there,
                // the card is shown without a click action.
                findViewById<AppCompatTextView>(R.id.directionalCardViewButtonText)?.also { view: AppCompatTextView ->
                    view.setAccessibilityRoleButton()
                    view.setOnClickListener { openLimitBoosterLink() }
                }
            }
        }
    }

    private fun openLimitBoosterLink() {
        // Opens the campaign link string resource through openExternalLink.
        getString(R.string.limit_booster_campaign_link).run { openExternalLink(this) }
    }

    /**
     * Tracks the event, then opens the generic error screen for the given request code with the
     * physical-card-unavailable texts, the value 1002 and this activity's class name.
     * onActivityResult receives that request code when the screen returns.
     */
    fun AppCompatActivity.showPhysicalCardUnavailableError(tracker: CreditCardAdobeTracker, requestCode: Int) {
        tracker.trackPhysicalCardUnavailable()
        CreditCardErrorRouter.showError(
            this,
            requestCode,
            1002,
            getString(R.string.credit_card_physical_card_unavailable_title),
            getString(R.string.credit_card_physical_card_unavailable_text),
            getString(R.string.credit_card_physical_card_unavailable_button),
            false,
            true,
            CreditCardHomeActivity::class.java.name,
            R.drawable.ic_error_cone
        )
    }

}
