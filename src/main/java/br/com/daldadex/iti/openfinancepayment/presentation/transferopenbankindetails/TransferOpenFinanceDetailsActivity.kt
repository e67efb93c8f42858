package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Intent
import android.view.View
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerCancelPayment
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for one transfer's details. Every view below is looked up lazily, so none may be read
 * before the layout is set on the activity.
 */
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {
    companion object

    /**
     * Starts false on every new instance, so the consent choice has to be set again each time the
     * screen is created.
     */
    private var consentAccepted = false

    /**
     * Null until assigned; every reader must handle null.
     */
    private var consentId: String? = null

    private var accountNumber: String? = null

    private var paymentConsent: PaymentConsentVO? = null

    private var accountNumber2: String? = null

    /**
     * A lazy view is looked up once and then cached. Reading it before the content view is set
     * would store a null for the life of the activity.
     */
    private val closeView by lazy { findViewById<View>(R.id.img_close) }

    private val toolbarView by lazy { findViewById<View>(R.id.layout_financial_tool_bar) }

    private val headerView by lazy { findViewById<View>(R.id.layout_header_transfer_open_finance_detail) }

    private val dateView by lazy { findViewById<View>(R.id.header_transfer_layout_date) }

    private val bannerLayout by lazy { findViewById<View>(R.id.layout_banner) }

    private val amountView by lazy { findViewById<View>(R.id.header_transfer_text_amount) }

    private val creditorTextView by lazy { findViewById<View>(R.id.header_transfer_text_creditor) }

    private val accountView by lazy { findViewById<View>(R.id.text_header_transfer_account) }

    private val contentLayout by lazy { findViewById<View>(R.id.layout_pix_details) }

    private val detailText08Lazy by lazy { findViewById<View>(R.id.text_transfer_details_08) }

    private val contentView by lazy { findViewById<View>(R.id.layout_transfer_detail) }

    /**
     * Koin builds the ViewModel on first access and scopes it to this activity, so it outlives
     * configuration changes while the fields above do not.
     */
    private val viewModel: TransferOpenFinanceDetailsViewModel by viewModel()

    private val detailText11Lazy by lazy { findViewById<View>(R.id.text_transfer_details_11) }

    private val detailText12Lazy by lazy { findViewById<View>(R.id.text_transfer_details_12) }

    private val detailText13Lazy by lazy { findViewById<View>(R.id.text_transfer_details_13) }

    private val feeLayout by lazy { findViewById<View>(R.id.layout_card_fees) }

    private val availableAmountTextViewLazy
        by lazy { findViewById<View>(R.id.text_transfer_fee_available_amount) }

    private val dailyLimitAmountTextView
        by lazy { findViewById<View>(R.id.text_transfer_fee_daily_limit_amount) }

    private val dailyLimitLayout by lazy { findViewById<View>(R.id.layout_daily_limit) }

    private val detailText16Lazy by lazy { findViewById<View>(R.id.text_transfer_daily_limit_available) }

    private val detailText18Lazy by lazy { findViewById<View>(R.id.text_transfer_daily_limit_cash_amount) }

    private val checkView by lazy { findViewById<View>(R.id.box_checkbox) }

    private val checkbox by lazy { findViewById<View>(R.id.checkbox_terms_of_use) }

    private val detailText19Lazy by lazy { findViewById<View>(R.id.text_transfer_consent_terms_of_use) }

    private val institutionLogo by lazy { findViewById<View>(R.id.img_institution_logo) }

    private val detailText20Lazy by lazy { findViewById<View>(R.id.text_transfer_details_20) }

    /**
     * This is the only lookup typed as ViewFlipper. If the id pointed at another kind of view, the
     * first read would throw ClassCastException.
     */
    private val flipper by lazy { findViewById<ViewFlipper>(R.id.view_flipper_transfer_details) }

    private val detailText21Lazy by lazy { findViewById<View>(R.id.text_transfer_details_21) }

    private val detailText22Lazy by lazy { findViewById<View>(R.id.text_transfer_details_22) }

    private val detailText23Lazy by lazy { findViewById<View>(R.id.text_transfer_details_23) }

    private val hintLayout by lazy { findViewById<View>(R.id.layout_hint) }

    private val caption by lazy { findViewById<View>(R.id.text_caption) }

    private val detailText27bLazy by lazy { findViewById<View>(R.id.text_transfer_details_27b) }

    private val detailText29Lazy by lazy { findViewById<View>(R.id.text_transfer_details_29) }

    private val detailText01Lazy by lazy { findViewById<View>(R.id.text_transfer_details_1) }

    private val actionLayout by lazy { findViewById<View>(R.id.layout_transfer_confirm_buttons) }

    private val confirmButton by lazy { findViewById<View>(R.id.bt_transfer_confirm) }

    private val cancelButton by lazy { findViewById<View>(R.id.bt_transfer_cancel) }

    private val scheduleArrow by lazy { findViewById<View>(R.id.layout_transfer_confirm_schedule_go) }

    private val detailsTitleText by lazy { findViewById<View>(R.id.text_transfer_details_title) }

    private val backButton by lazy { findViewById<View>(R.id.img_details_back) }

    private val detailText28Lazy by lazy { findViewById<View>(R.id.text_transfer_details_28) }

    private val limitsHeaderView
        by lazy { findViewById<View>(R.id.layout_transfer_daily_limit_available_line) }

    private val detailIconLazy by lazy { findViewById<View>(R.id.img_transfer_daily_limit_card) }

    private val detailText32Lazy by lazy { findViewById<View>(R.id.text_transfer_details_32) }

    private val amountTextView
        by lazy { findViewById<View>(R.id.text_transfer_details_32_amount) }

    private val annualDivider
        by lazy { findViewById<View>(R.id.div_transfer_daily_limit_available) }

    private val authorizedLimitDivider
        by lazy { findViewById<View>(R.id.div_transfer_daily_limit_used) }

    private val btLater by lazy { findViewById<View>(R.id.bt_fee_alternative) }

    private val groupStartedBy
        by lazy { findViewById<View>(R.id.group_transfer_details_start_date) }

    /**
     * Koin resolves injected members on first access, so a missing definition fails there and not
     * when the activity is built.
     */
    private val analytics: ItauAnalytics by inject()

    private val groupFinalDate
        by lazy { findViewById<View>(R.id.group_transfer_details_end_date) }

    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()

    private val repeatIcon by lazy { findViewById<View>(R.id.img_schedule_repeat) }

    private val amountText
        by lazy { findViewById<View>(R.id.text_transfer_details_schedule_amount) }

    private val groupInitialDate
        by lazy { findViewById<View>(R.id.group_transfer_details_next_payment) }

    private val repeatDivider by lazy { findViewById<View>(R.id.div_schedule_repeat) }

    private val detailText18bLazy by lazy { findViewById<View>(R.id.text_transfer_daily_limit_amount) }

    private val converter by lazy { findViewById<View>(R.id.img_transfer_daily_limit_graph) }

    private val formatter by lazy { findViewById<View>(R.id.subtitle_text_transfer_daily_limit_graph) }

    private val detailsLayout by lazy { findViewById<View>(R.id.layout_transfer_daily_limit) }

    private val dailyDivider by lazy { findViewById<View>(R.id.div_transfer_daily_total) }

    private val buttonPanelView
        by lazy { findViewById<View>(R.id.layout_buttons_daily_limit) }

    private val detailText19bLazy
        by lazy { findViewById<View>(R.id.text_transfer_consent_terms_of_use_28) }

    /**
     * Uses the same id as cancelButton. findViewById returns the first match, so both names refer
     * to the same view.
     */
    private val btCancel
        by lazy { findViewById<View>(R.id.bt_transfer_cancel) }

    private val errorHandler: ErrorHandlerCancelPayment by inject()

    private val consentCheckboxText by lazy { findViewById<View>(R.id.text_transfer_consent_checkbox) }

    private val checkbox2 by lazy { findViewById<View>(R.id.layout_transfer_consent_checkbox) }

    private val detailText19 by lazy { findViewById<View>(R.id.text_transfer_consent_terms_of_use_29) }

    private val bottomLayout by lazy { findViewById<View>(R.id.layout_transfer_consent_buttons) }

    private val buttonLayout by lazy { findViewById<View>(R.id.layout_buttons_consent) }

    private val amountTextViewLazy
        by lazy { findViewById<View>(R.id.img_transfer_daily_limit_account) }

    // Analytics screen states, assigned when the activity is built.
    private lateinit var analyticsState: State

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var analyticsState2: State

    /**
     * Must be assigned before first use, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var activityResult: BetterActivityResult<Intent, ActivityResult>
}
