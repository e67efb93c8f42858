/*
 * Runs a credit card invoice screen with a month picker, the selected invoice card, a summary with
 * an expandable details toggle and a next-invoices card, an automatic-debit banner and a paged
 * timeline of postings. All data arrives through the injected view model's LiveData streams, which
 * onCreate subscribes to, and each render method maps a StateResponse or DataSourceState onto view
 * changes. When month-indicator data arrives, selectMonth selects that invoice in the view model
 * and only then subscribes to the paged postings. Invoices are requested again on every onResume,
 * using the statement id from the launching intent, and most retry actions call that same
 * loadInvoice.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.paging.PagedList
import br.com.daldadex.iti.creditcard.common.invoicesupport.AutomaticDebitDetails
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemUnableToLoad
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.isNotNullOrZero
import com.daldadex.iti.core.extensions.setAccessibilityButtonRole
import com.daldadex.iti.core.extensions.setAccessibilityButtonRoleBehavior
import com.daldadex.iti.core.extensions.setAccessibilityHeadingRole
import com.daldadex.iti.core.observeWith
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.datasource.DataSourceState
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryItem
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryViewData
import com.daldadex.iti.features.creditcard.presentation.model.MonthIndicatorViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist.CreditCardInvoiceListViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.InvoiceCardView
import com.daldadex.iti.features.creditcard.ui.customviews.InvoiceSummaryView
import com.daldadex.iti.features.creditcard.ui.customviews.automaticdebit.BannerAutomaticDebitView
import com.daldadex.iti.features.creditcard.ui.customviews.duedate.RealDueDateView
import com.daldadex.iti.features.creditcard.ui.extensions.openExternalLink
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.show
import com.elrerix.ititextviewicon.ItiTextViewIcon
import com.elrerix.monthindicator.ItiMonthIndicator
import com.elrerix.pagedtimeline.ItiPagedTimeline
import com.elrerix.pagedtimeline.data.TimelineItem
import crypto.CipherState3
import javax.inject.Inject

class CreditCardInvoiceListActivity :
    BaseCoreActivity(R.layout.activity_creditcard_invoicelist, true) {

    /**
     * Injected dependencies; as lateinit properties, reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CreditCardInvoiceListViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var routes: CreditCardRoutes

    /**
     * Each view is looked up on first use and then cached. The first access must come after the
     * layout passed to the base class is inflated, or findViewById returns null into a non-null
     * property.
     */
    private val tvInvoiceSummaryTitle: TextView by lazy { findViewById<TextView>(R.id.tvInvoiceSummaryTitle) }
    private val invoiceSummary: InvoiceSummaryView by lazy { findViewById<InvoiceSummaryView>(R.id.invoiceSummary) }
    private val tvInvoicePostingsTitle: TextView by lazy { findViewById<TextView>(R.id.tvInvoicePostingsTitle) }
    private val cardInvoice: InvoiceCardView by lazy { findViewById<InvoiceCardView>(R.id.cardInvoice) }
    private val monthIndicator: ItiMonthIndicator by lazy { findViewById<ItiMonthIndicator>(R.id.itiMonthIndicator) }
    private val invoicesPostingsTimeline: ItiPagedTimeline by lazy { findViewById<ItiPagedTimeline>(R.id.tlInvoicePostings) }
    private val viewStateEmptyTimeline: Group by lazy { findViewById<Group>(R.id.viewEmptyList) }
    private val viewStateLoadingTimeline: Group by lazy { findViewById<Group>(R.id.viewLoadingList) }
    private val viewStateInitialErrorTimeline: Group by lazy { findViewById<Group>(R.id.viewErrorList) }
    private val shimmerNextInvoices: ShimmerFrameLayout by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerNextInvoices) }
    private val tvNextInvoicesLabel: TextView by lazy { findViewById<TextView>(R.id.tvNextInvoicesLabel) }
    private val tvNextInvoicesValue: TextView by lazy { findViewById<TextView>(R.id.tvNextInvoicesValue) }
    private val cardNextInvoices: CardView by lazy { findViewById<CardView>(R.id.cardNextInvoices) }
    private val containerDetailsInvoiceSummary: LinearLayout by lazy { findViewById<LinearLayout>(R.id.containerMoreDetailsInvoiceSummary) }
    private val iconDetailsInvoiceSummary: ItiTextViewIcon by lazy { findViewById<ItiTextViewIcon>(R.id.iconDetailsInvoiceSummary) }
    private val cardAutomaticDebit: BannerAutomaticDebitView by lazy { findViewById<BannerAutomaticDebitView>(R.id.cardAutomaticDebit) }
    /**
     * Holds the last value from the automatic-debit-enabled stream, not the summary toggle.
     * renderAutomaticDebitState reads it at call time, and changing it does not re-render the
     * banner.
     */
    private var detailsExpanded = false
    /**
     * Month index last chosen through selectMonth; reloadAutomaticDebit compares later selections
     * against it.
     */
    private var selectedMonthIndex = 0
    /**
     * Read once from the launching intent and false when the extra is absent. createIntent writes
     * the same key.
     */
    private val isDeeplink: Boolean by lazy { intent.getBooleanExtra("BUNDLE_IS_DEEPLINK", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking runs before observers are attached, so it fires once per activity creation
        // whatever data arrives later.
        trackScreen()
        setupAccessibility()
        observeViewModel()
        // Starts the automatic-debit toggle load, whose result feeds setDetailsExpanded through
        // the observer registered just above.
        requestInitialPostings()
        requestInitialPostings()

        // Timeline info taps go to openPostingDetails with the tapped item.
        invoicesPostingsTimeline.setInfoItemAction { index, timelineItem -> openPostingDetails(index, timelineItem) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so invoices are requested again after coming
        // back from the statement, installment or due-day screens.
        loadInvoice()
    }

    private fun trackScreen() {
        if (!isDeeplink) {
            tracker.trackScreen()
        } else {
            tracker.trackDeeplink()
        }
    }

    internal fun openPostingDetails(index: Int, timelineItem: TimelineItem) {
        // Items the view model cannot map to a posting are ignored, and no dialog opens.
        val postingItem = viewModel.findPostingItem(timelineItem) ?: return
        // The dialog gets a reference to openExchangeRateLink so it can open the exchange-rate
        // page from inside the dialog.
        CreditCardRouter.openInvoicePostingInfoDialog(
            this,
            tracker,
            ::openExchangeRateLink,
            postingItem
        )
    }

    internal fun openExchangeRateLink() {
        // The URL is a string resource, so it can differ per locale or build flavour.
        val exchangeRateLinkUrl = getString(R.string.credit_card_dollar_exchange_rate_external_link)

        openExternalLink(exchangeRateLinkUrl)
    }

    private fun setupAccessibility() {
        tvInvoiceSummaryTitle.setAccessibilityHeadingRole()
        tvInvoicePostingsTitle.setAccessibilityHeadingRole()
        containerDetailsInvoiceSummary.setAccessibilityButtonRole()
    }

    private fun observeViewModel() {
        // Order matters little for registration, but renderMonthIndicator is the only path into
        // selectMonth, so postings are not observed until month data arrives.
        viewModel.getMonthIndicator().observeWith(this, ::renderMonthIndicator)
        viewModel.getInvoiceViewData().observeWith(this, ::renderInvoiceState)
        viewModel.getInvoiceSummary().observeWith(this, ::renderInvoiceSummaryState)
        viewModel.getDataSourceState().observeWith(
            this,
            ::renderPostingsState
        )
        viewModel.getAutomaticDebitDetails().observeWith(this, ::renderAutomaticDebitState)
        // The enabled flag gates the banner. With false, every automatic-debit response renders as
        // disabled.
        viewModel.getAutomaticDebitEnabled().observeWith(this, ::setDetailsExpanded)
    }

    internal fun setDetailsExpanded(detailsExpanded: Boolean) {
        this@CreditCardInvoiceListActivity.detailsExpanded = detailsExpanded
    }

    private fun setNextInvoicesVisible(visible: Boolean) {
        cardNextInvoices.setVisible(visible)
    }

    private fun setSummaryLoading(isLoading: Boolean) {
        invoiceSummary.loading = isLoading
        // The shimmer placeholder for the next-invoices card follows the summary's loading flag.
        shimmerNextInvoices.setVisible(isLoading)
    }

    private fun selectMonth(index: Int) {
        // Stored before onMonthSelected runs, so reloadAutomaticDebit sees equal indexes and shows
        // the banner.
        this.selectedMonthIndex = index
        onMonthSelected(index)
        // Subscribes after selectInvoice so the paged list requested belongs to the new selection.
        observeInvoicePostingsPages()
    }

    private fun onMonthSelected(index: Int) {
        // The banner is shown only for the month stored in selectedMonthIndex. Example: if
        // renderMonthIndicator selected index 2 and the user taps index 1, the banner hides, and
        // tapping 2 again shows it.
        reloadAutomaticDebit(index)
        viewModel.selectInvoice(index)
    }

    private fun requestInitialPostings() {
        viewModel.loadAutomaticDebitToggle()
    }

    internal fun loadInvoice() {
        viewModel.loadInvoices(getStatementId())
    }

    private fun getStatementId(): String {
        // Missing intent, extras or key all fall back to emptyString(), which is handed unchanged
        // to loadInvoices.
        return intent?.extras?.getString("FIRST_STATEMENT_TO_SHOW_ID_KEY") ?: emptyString()
    }

    private fun observeInvoicePostingsPages() {
        // When the view model has no paged list yet, the null result means no observer is
        // attached.
        viewModel.getPagedInvoices()?.observeWith(this@CreditCardInvoiceListActivity, ::showPostings)
    }

    private fun reloadAutomaticDebit(index: Int) {
        if (selectedMonthIndex == index) {
            cardAutomaticDebit.show()
        } else {
            cardAutomaticDebit.hide()
        }
    }

    internal fun renderPostingsState(dataSourceState: DataSourceState) {
        // Initial states swap whole visibility groups, while LOADING, DONE and ERROR only change
        // the timeline's footer state.
        when (dataSourceState) {
            DataSourceState.EMPTY -> showPostingsEmpty()
            DataSourceState.INITIAL_LOADING -> showPostingsInitialLoading()
            DataSourceState.INITIAL_DONE -> showPostingsInitialDone()
            DataSourceState.INITIAL_ERROR -> showPostingsInitialError()
            DataSourceState.LOADING -> showPostingsLoading()
            DataSourceState.DONE -> showPostingsDone()
            DataSourceState.ERROR -> showPostingsError()
            else -> Unit
        }
    }

    internal fun renderAutomaticDebitState(stateResponse: StateResponse<AutomaticDebitDetails>) {
        when {
            // The nested when has no branch for other response types, so those leave the banner
            // untouched while the flag is true.
            detailsExpanded -> {
                when {
                    stateResponse is StateLoading -> {
                        showAutomaticDebitLoading()
                    }
                    stateResponse is StateSuccess -> {
                        renderAutomaticDebitDetails(stateResponse.data)
                    }
                    stateResponse is StateError -> {
                        showAutomaticDebitError()
                    }
                }
            }
            else -> {
                cardAutomaticDebit.setDisabledState()
            }
        }
    }

    private fun renderAutomaticDebitDetails(automaticDebitDetails: AutomaticDebitDetails?) {
        // A null details object or null dueDay gives a null formatted day, which is passed through
        // to setSuccessState. The format pattern comes from decryptString.
        val formattedDay = automaticDebitDetails?.dueDay?.let {
            it.formatDate(
                decryptString(44519, charArrayOf()).intern(),
                ""
            )
        }
        val isEnabled = automaticDebitDetails?.enable
        val isPaused = automaticDebitDetails?.paused
        cardAutomaticDebit.setSuccessState(isEnabled, isPaused, formattedDay)
        // The right-icon listener is reassigned on every successful render and opens the due-day
        // screen.
        cardAutomaticDebit.setOnIconRightClickListener {
            startActivity(routes.intentDueDay())
        }
    }

    private fun showAutomaticDebitLoading() {
        cardAutomaticDebit.setLoadingState()
    }

    private fun showAutomaticDebitError() {
        cardAutomaticDebit.setErrorState()
        // Retry reloads invoices through loadInvoice, not the automatic-debit toggle.
        cardAutomaticDebit.setErrorBehavior {
            loadInvoice()
        }
    }

    internal fun renderInvoiceState(stateResponse: StateResponse<InvoiceViewData>) {
        when {
            // Loading responses are ignored here, so the card keeps its previous content until
            // success or error.
            stateResponse is StateSuccess -> {
                bindInvoiceData(stateResponse.data)
            }
            stateResponse is StateError -> {
                // On error a placeholder item is bound. setupInvoiceCardButtons recognises it and
                // turns the whole card into a retry button.
                bindInvoiceData(InvoiceViewData(invoiceItem = InvoiceItemUnableToLoad))
            }
        }
    }

    internal fun renderInvoiceSummaryState(stateResponse: StateResponse<InvoiceSummaryViewData>) {
        when {
            stateResponse is StateLoading -> {
                // Only loading sets the flag to true. renderInvoiceSummary clears it on success.
                setSummaryLoading(true)
            }
            stateResponse is StateSuccess -> {
                renderInvoiceSummary(stateResponse.data)
            }
            stateResponse is StateError -> {
                showInvoiceSummaryError()
            }
        }
    }

    private fun showInvoiceSummaryError() {
        invoiceSummary.error = true
        // The retry closure reloads invoices through loadInvoice.
        invoiceSummary.retryListenerAction = {
            loadInvoice()
        }
        // Besides arming retry, an error also asks the view model to refresh invoices immediately
        // and hides the next-invoices card.
        viewModel.refreshInvoices()
        setNextInvoicesVisible(false)
    }

    internal fun renderMonthIndicator(monthIndicatorViewData: MonthIndicatorViewData) {
        monthIndicator.setDates(monthIndicatorViewData.dates)
        // Taps call onMonthSelected directly, not selectMonth, so selectedMonthIndex and the
        // postings subscription stay as set by the last emission.
        monthIndicator.setOnMonthIndicatorClickListener { _, index -> onMonthSelected(index) }
        monthIndicator.setCurrentIndexOfAvailable(
            monthIndicatorViewData.currentIndexOfAvailable
        )
        // The indicator's own current index is read back after setting it, so the selected month
        // is whatever the widget accepted.
        selectMonth(monthIndicator.getCurrentIndexOfAvailable())
    }

    private fun renderInvoiceSummary(data: InvoiceSummaryViewData) {
        setSummaryLoading(false)
        invoiceSummary.items = data.items
        invoiceSummary.total = data.total

        bindNextInvoices(data)
        // Passing true shows the down arrow and the collapsed announcement, because
        // applyDetailsExpansion maps true to showDetailsCollapsed.
        applyDetailsExpansion(true)
        setupSummaryItemsClick(data.items)
    }

    private fun bindNextInvoices(data: InvoiceSummaryViewData) {
        // A null or zero amount hides the card instead of showing a zero value.
        if (data.nextInvoicesValue.isNotNullOrZero()) {
            bindNextInvoicesValue(data)
        } else {
            setNextInvoicesVisible(false)
        }
    }

    private fun bindNextInvoicesValue(data: InvoiceSummaryViewData) {
        setNextInvoicesVisible(true)
        // A null value yields null text here; the branch above only reaches this method for
        // non-null, non-zero values.
        val nextInvoice = data.nextInvoicesValue?.formatCurrency()
        val nextInvoicesLabel = getString(R.string.credit_card_invoice_summary_next_invoices_label)
        tvNextInvoicesValue.text = nextInvoice
        tvNextInvoicesLabel.text = nextInvoicesLabel
        // Screen readers read the card as one description built from the label and formatted
        // amount.
        cardNextInvoices.contentDescription =
            getString(
                R.string.credit_card_card_description_next_invoices_card,
                nextInvoicesLabel,
                nextInvoice
            )
    }

    private fun setupInvoiceCardButtons(data: InvoiceViewData) {
        when {
            // In the unable-to-load case only the whole-card click is set, and the button
            // behaviours from an earlier success are not replaced.
            data.invoiceItem is InvoiceItemUnableToLoad -> cardInvoice.setOnClickListener { loadInvoice() }
            else -> {
                // Clears a retry listener left from an earlier failed load so a loaded card does
                // not reload when tapped.
                cardInvoice.setOnClickListener(null)
                cardInvoice.setButtonGradientBehavior { startActivity(routes.intentStatement()) }
                cardInvoice.setButtonOutlineBehavior(::openInstallmentChoice)
            }
        }
        // Each tap builds a fresh RealDueDateView from the data captured when the card was bound.
        cardInvoice.setDueDateInfo {
            tracker.trackDueDateInfoClick()
            val realDueDateView = RealDueDateView(this)
            with(data) {
                realDueDateView.setupView(
                    reasonToPostponeDueDate,
                    reasonToPostponeDueDateAccessibility
                )
            }
            CreditCardRouter.openRealDueDateDialog(
                this,
                realDueDateView
            )
        }
    }

    private fun bindInvoiceData(data: InvoiceViewData) =
        with(data) {
            with(cardInvoice) {
                setupInvoiceType(
                    invoiceItem,
                    amount,
                    realDueDateDisplay,
                    realDueDateAccessibility,
                    closingDateDisplay,
                    closingDateAccessibility,
                    reasonToPostponeDueDate.isBlank().not(),
                    minimumPayment.orEmpty()
                )
            }
            setupInvoiceCardButtons(data)
        }

    internal fun showPostings(pagedList: PagedList<TimelineItem>) {
        invoicesPostingsTimeline.setItems(pagedList)
    }

    private fun setupSummaryItemsClick(summaryItems: List<InvoiceSummaryItem>) {
        containerDetailsInvoiceSummary.setOnClickListener {
            // The click handler keeps the list from the latest summary render. For each item it
            // applies the state before flipping isExpanded, so an item that was expanded shows the
            // collapsed arrow and announcement. With several items the icon and announcement are
            // set once per item, and the last item decides the final look.
            summaryItems.forEach {
                applyDetailsExpansion(it.isExpanded)

                it.isExpanded = !it.isExpanded
                invoiceSummary.notifyItemsChanged()
            }
        }
    }

    private fun announceDetailsText(descriptionResId: Int) {
        val detailText = getString(R.string.credit_card_invoice_summary_details_text)
        val description =
            arrayOf(detailText, getString(descriptionResId)).joinToString(", ")

        with(containerDetailsInvoiceSummary) {
            contentDescription = detailText
            // The click action label announces the state text as what a tap does.
            setAccessibilityButtonRoleBehavior(
                className = "android.widget.Button",
                clickActionLabel = getString(descriptionResId)
            )
            announceForAccessibility(description)
        }
    }

    private fun applyDetailsExpansion(detailsExpanded: Boolean) {
        // Note the mapping: true shows the collapsed visuals and false the expanded ones.
        when {
            detailsExpanded -> showDetailsCollapsed()
            else -> showDetailsExpanded()
        }
    }

    private fun showDetailsExpanded() {
        iconDetailsInvoiceSummary.setIconText(R.string.icon_arrow_up_fill)
        announceDetailsText(R.string.credit_card_invoice_summary_expanded_details_text)
    }

    private fun showDetailsCollapsed() {
        iconDetailsInvoiceSummary.setIconText(R.string.icon_arrow_down_fill)
        announceDetailsText(R.string.credit_card_invoice_summary_collapsed_details_text)
    }

    private fun ItiTextViewIcon.setIconText(iconResId: Int): ItiTextViewIcon {
        // Returns the receiver so calls can be chained.
        setText(context.getString(iconResId))
        return this
    }

    private fun openInstallmentChoice() {
        startActivity(CreditCardInstallmentChoiceActivity.createIntent(this))
    }

    private fun showPostingsInitialLoading() {
        showPostingsLoadingState()
    }

    private fun showPostingsInitialDone() {
        // Makes the timeline visible and hides the placeholder groups before switching it to its
        // done state.
        showPostingsTimeline()
        showPostingsDone()
    }

    private fun showPostingsInitialError() {
        showInitialErrorState()
    }

    private fun showPostingsLoading() {
        invoicesPostingsTimeline.setLoadingState()
    }

    private fun showPostingsDone() {
        invoicesPostingsTimeline.setDoneState()
    }

    private fun showPostingsError() {
        // Only a retry action is installed and visibility is left unchanged; retry refreshes
        // invoices in the view model.
        invoicesPostingsTimeline.setRetryAction {
            viewModel.refreshInvoices()
        }
    }

    private fun showPostingsTimeline() {
        invoicesPostingsTimeline.visibility = View.VISIBLE
        // The loading group is made INVISIBLE, keeping its layout space, while the empty and error
        // groups are GONE.
        viewStateLoadingTimeline.visibility = View.INVISIBLE
        viewStateEmptyTimeline.visibility = View.GONE
        viewStateInitialErrorTimeline.visibility = View.GONE
    }

    private fun showPostingsEmpty() {
        showPostingsEmptyState()
    }

    private fun showPostingsEmptyState() {
        viewStateEmptyTimeline.visibility = View.VISIBLE
        // Empty, loading and initial-error states each show exactly one of the four views and hide
        // the rest.
        invoicesPostingsTimeline.visibility = View.GONE
        viewStateLoadingTimeline.visibility = View.INVISIBLE
        viewStateInitialErrorTimeline.visibility = View.GONE
    }

    private fun showPostingsLoadingState() {
        viewStateLoadingTimeline.visibility = View.VISIBLE
        invoicesPostingsTimeline.visibility = View.GONE
        viewStateEmptyTimeline.visibility = View.GONE
        viewStateInitialErrorTimeline.visibility = View.GONE
    }

    private fun showInitialErrorState() {
        viewStateEmptyTimeline.visibility = View.GONE
        invoicesPostingsTimeline.visibility = View.GONE
        viewStateLoadingTimeline.visibility = View.INVISIBLE
        viewStateInitialErrorTimeline.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Long value mixed into every character decryptString produces.
         */
        private var stringKey = -1909359416389736595L

        /**
         * Writes the same two extra keys that getStatementId and isDeeplink read. The defaults
         * give an empty statement id and a non-deeplink launch.
         */
        fun createIntent(
            context: Context,
            statementId: String = emptyString(),
            isDeeplink: Boolean = false
        ): Intent =
            Intent(context, CreditCardInvoiceListActivity::class.java)
                .putExtra("FIRST_STATEMENT_TO_SHOW_ID_KEY", statementId)
                .putExtra("BUNDLE_IS_DEEPLINK", isDeeplink)

        // Decodes an obfuscated string literal using the shared cipher state.
        private fun decryptString(key: Int, chars: CharArray): String {
            // CipherState3's key and index are shared static fields, so the whole decode runs
            // under its lock to stop concurrent callers from overwriting each other's key or
            // position.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val result = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    // Each output char is the input code XOR index times key, widened to Long, XOR
                    // stringKey, then truncated back through Int to Char.
                    result[CipherState3.index] =
                        ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor stringKey)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(result)
            }
        }
    }
}
