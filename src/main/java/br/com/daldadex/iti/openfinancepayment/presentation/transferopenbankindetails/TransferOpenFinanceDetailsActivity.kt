package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleBottomSheet.ScheduleBottomSheetView
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.warningBottomSheet.WarningBottomSheetView
import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerCancelPayment
import br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment.ErrorHandlerMakePayment
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.routes.TransferOpenBankingPaymentRouter
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.extensions.applyTextStyle
import br.com.daldadex.iti.openfinancepayment.utils.formatLabeledDocument
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clear
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearFocusState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isDocumentCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewFlipperColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import com.elrerix.ititextviewicon.ItiTextViewIcon
import decoding.DecodeState4
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Details screen of an Open Finance payment consent: shows the payment preview built from
 * `PaymentConsentVO` and lets the user authorize, refuse or decide later. Every view below is
 * looked up lazily, so none may be read before the layout is set on the activity.
 *
 * The suppression covers the deprecated onBackPressed override below.
 */
@Suppress("DEPRECATION")
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * Starts false on every new instance, so the consent choice has to be set again each time the
     * screen is created.
     */
    private var consentAccepted = false

    /**
     * Null until assigned; every reader must handle null.
     */
    internal var consentId: String? = null

    internal var transferId: String? = null

    private var accountNumber: String? = null

    /**
     * When this is null, the consent-based setters return without touching any view.
     * setTransactionOnBody still shows the values passed to it.
     */
    private var paymentConsent: PaymentConsentVO? = null

    /** The authorization id shown by setAuthorizationIdOnBody. */
    private var accountNumber2: String? = null

    /**
     * Koin builds the ViewModel on first access and scopes it to this activity, so it outlives
     * configuration changes while the fields above do not.
     */
    internal val viewModel: TransferOpenFinanceDetailsViewModel by viewModel()

    private val analytics: ItauAnalytics by injectItiAnalytics()

    /**
     * Each screen injects its own routes and error handlers; both go to the error handler with
     * every payment state.
     */
    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()
    private val errorHandler: ErrorHandlerMakePayment by inject()
    private val cancelErrorHandler: ErrorHandlerCancelPayment by inject()

    /**
     * Each view is looked up on first access, not at construction. The first result is cached for
     * the life of the activity, so a null from an early read stays null.
     */
    private val tvPermissionUseBalance by lazy { findViewById<TextView>(R.id.tvPermissionUseBalance) }
    private val tvAmount by lazy { findViewById<TextView>(R.id.tvAmount) }
    private val tvAuthorizedLimit by lazy { findViewById<TextView>(R.id.tvAuthorizedLimit) }
    private val tvAvailableAmount by lazy { findViewById<TextView>(R.id.tvAvailableAmount) }
    private val tvLimitPerTransaction by lazy { findViewById<TextView>(R.id.tvLimitPerTransaction) }
    /**
     * The property name differs from its layout id (tvTransactionLimits), so search the layout by
     * id, not by property name.
     */
    private val tvTransactionalLimits by lazy { findViewById<TextView>(R.id.tvTransactionLimits) }
    private val tvDailyLimit by lazy { findViewById<TextView>(R.id.tvDailyLimit) }
    private val tvWeeklyLimit by lazy { findViewById<TextView>(R.id.tvWeeklyLimit) }
    private val tvMonthlyLimit by lazy { findViewById<TextView>(R.id.tvMonthlyLimit) }
    private val tvAnnualLimit by lazy { findViewById<TextView>(R.id.tvAnnualLimit) }
    private val tvDailyQuantity by lazy { findViewById<TextView>(R.id.tvDailyQuantity) }
    private val tvWeeklyQuantity by lazy { findViewById<TextView>(R.id.tvWeeklyQuantity) }
    private val tvMonthlyQuantity by lazy { findViewById<TextView>(R.id.tvMonthlyQuantity) }
    private val tvAnnualQuantity by lazy { findViewById<TextView>(R.id.tvAnnualQuantity) }
    private val tvInitialDate by lazy { findViewById<TextView>(R.id.tvInitialDate) }
    private val tvFinalDate by lazy { findViewById<TextView>(R.id.tvFinalDate) }
    private val tvAuthorizationDescription by lazy { findViewById<TextView>(R.id.tvAuthorizationDescription) }
    private val tvOrigin by lazy { findViewById<TextView>(R.id.tvOrigin) }
    /**
     * Bound to tvValueDestinationName in the layout, not to an id matching the property name.
     */
    private val tvDestinationName by lazy { findViewById<TextView>(R.id.tvValueDestinationName) }
    private val tvDestinationDocument by lazy { findViewById<TextView>(R.id.tvDestinationDocument) }
    private val tvDestinationAgencyAccount by lazy { findViewById<TextView>(R.id.tvDestinationAgencyAccount) }
    private val tvDestinationKeyPix by lazy { findViewById<TextView>(R.id.tvDestinationKeyPix) }
    private val tvInstitutionDestiny by lazy { findViewById<TextView>(R.id.tvInstitutionDestiny) }
    private val tvDate by lazy { findViewById<TextView>(R.id.tvDate) }
    private val tvAuthorizationId by lazy { findViewById<TextView>(R.id.tvAuthorizationId) }
    private val tvRepeat by lazy { findViewById<TextView>(R.id.tvRepeat) }
    private val tvDetails by lazy { findViewById<TextView>(R.id.tvDetails) }
    private val icDetails by lazy { findViewById<ItiTextViewIcon>(R.id.icDetails) }
    private val viewSeparatorRepeat by lazy { findViewById<View>(R.id.viewSeparatorRepeat) }
    private val viewSeparatorOrigin by lazy { findViewById<View>(R.id.viewSeparatorOrigin) }
    private val viewSeparatorAuthorizationDescription by lazy { findViewById<View>(R.id.viewSeparatorAuthorizationDescription) }
    private val viewSeparatorAuthorizedLimit by lazy { findViewById<View>(R.id.viewSeparatorAuthorizedLimit) }
    private val viewSeparatorLimitPerTransaction by lazy { findViewById<View>(R.id.viewSeparatorLimitPerTransaction) }
    private val viewSeparatorDailyLimit by lazy { findViewById<View>(R.id.viewSeparatorDailyLimit) }
    private val viewSeparatorWeeklyLimit by lazy { findViewById<View>(R.id.viewSeparatorWeeklyLimit) }
    private val viewSeparatorMonthlyLimit by lazy { findViewById<View>(R.id.viewSeparatorMonthlyLimit) }
    private val viewSeparatorAnnualLimit by lazy { findViewById<View>(R.id.viewSeparatorAnnualLimit) }
    private val viewSeparatorDate by lazy { findViewById<View>(R.id.viewSeparatorDate) }
    private val viewSeparatorStartedBy by lazy { findViewById<View>(R.id.viewSeparatorStartedBy) }
    private val viewSeparatorTransactionLimits by lazy { findViewById<View>(R.id.viewSeparatorTransactionLimits) }
    private val tvValueTypeTransaction by lazy { findViewById<TextView>(R.id.tvValueTypeTransaction) }
    private val tvValueStartedBy by lazy { findViewById<TextView>(R.id.tvValueStartedBy) }
    private val logoInstitution by lazy { findViewById<ItiLogoTypeInstitutions>(R.id.logoInstitution) }
    private val btAuthorize by lazy { findViewById<ItiLoadingButton>(R.id.btAuthorize) }
    private val btCancel by lazy { findViewById<ItiButton>(R.id.btCancel) }
    private val groupTransaction by lazy { findViewById<ConstraintLayout>(R.id.groupTransaction) }
    private val groupAuthorizedLimit by lazy { findViewById<ConstraintLayout>(R.id.groupAuthorizedLimit) }
    private val groupLimitPerTransaction by lazy { findViewById<ConstraintLayout>(R.id.groupLimitPerTransaction) }
    /**
     * Uses the groupTransactionLimits id, which is shorter than the property name.
     */
    private val groupTransactionalLimits by lazy { findViewById<ConstraintLayout>(R.id.groupTransactionLimits) }
    private val groupDailyLimit by lazy { findViewById<ConstraintLayout>(R.id.groupDailyLimit) }
    private val groupWeeklyLimit by lazy { findViewById<ConstraintLayout>(R.id.groupWeeklyLimit) }
    private val groupMonthlyLimit by lazy { findViewById<ConstraintLayout>(R.id.groupMonthlyLimit) }
    private val groupAnnualLimit by lazy { findViewById<ConstraintLayout>(R.id.groupAnnualLimit) }
    private val groupInitialDate by lazy { findViewById<ConstraintLayout>(R.id.groupInitialDate) }
    private val groupFinalDate by lazy { findViewById<ConstraintLayout>(R.id.groupFinalDate) }
    private val groupAuthorizationDescription by lazy { findViewById<ConstraintLayout>(R.id.groupAuthorizationDescription) }
    private val groupOrigin by lazy { findViewById<ConstraintLayout>(R.id.groupOrigin) }
    private val groupDestination by lazy { findViewById<ConstraintLayout>(R.id.groupDestination) }
    private val groupDate by lazy { findViewById<ConstraintLayout>(R.id.groupDate) }
    private val groupRepeat by lazy { findViewById<ConstraintLayout>(R.id.groupRepeat) }
    private val groupTypeTransaction by lazy { findViewById<ConstraintLayout>(R.id.groupTypeTransaction) }
    private val groupStartedBy by lazy { findViewById<ConstraintLayout>(R.id.groupStartedBy) }
    private val groupAuthorizationId by lazy { findViewById<ConstraintLayout>(R.id.groupAuthorizationId) }
    /**
     * The layout id starts with a capital letter (IpVFLoadingCancelConsent) and must be matched
     * exactly. It is the layout's root: child 0 the details, child 1 the cancel loading.
     */
    private val ipVFLoadingCancelConsent by lazy { findViewById<ViewFlipper>(R.id.IpVFLoadingCancelConsent) }
    private val tvImportantNoticeTitle by lazy { findViewById<TextView>(R.id.tvImportantNoticeTitle) }
    private val btLater by lazy { findViewById<ItiButton>(R.id.btLater) }
    private val tVLabelForNotice by lazy { findViewById<TextView>(R.id.tVLabelForNotice) }

    /**
     * Both states are built once per activity instance in field initializers, before onCreate
     * runs, from the shared OPFPTrackerGenericIpActivity factory methods.
     */
    private val analyticsState2: State = OPFPTrackerGenericIpActivity.cancelDefenseState()
    private val analyticsState: State = OPFPTrackerGenericIpActivity.redirectDefenseState()

    /**
     * Created in a field initializer, during construction: the Activity Result API accepts
     * registration only before the activity reaches STARTED.
     */
    private val activityResult: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.createStartActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfp_transfer_open_banking_details_activity)
        setViewFlipperColor(R.color.opfp_blue_light_2B374A)
        readExtras()
        observeViewFlipperState()
        observerMakePaymentConsent()
        observeCancelPaymentConsent()
        showConsentDetails()
        populateScreen()
        setupFooter()
        trackScreenView()
    }

    private fun trackScreenView() {
        val generic = OPFPTrackerGeneric()
        val screenName = when (consentAccepted) {
            true -> getString(R.string.opfp_pgto_open_finance_authorize_cross_device)
            else -> "DefesaAutorizacaoPix"
        }
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        analytics.track(
            generic.buildState(
                decodeString(
                    16 - currentThreadTimeMillis.compareTo(-1L),
                    resources.getString(com.cyvaren.R.string.KMC_GN_SESSION_CREATE_ERROR).substring(0, 51).length + 209,
                    false,
                    charArrayOf(),
                    applicationInfo.targetSdkVersion - 21
                ).intern(),
                screenName
            )
        )
    }

    private fun readExtras() {
        intent?.extras?.apply {
            paymentConsent = getParcelable("paymentConsentVO")
            accountNumber = getString(
                decodeString(
                    12 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.indexOf("", '0') + 263,
                    true,
                    charArrayOf(),
                    resources.getString(com.cyvaren.R.string.KMC_ED_BITMAP_WRITE_TO_FILE_FAILED_DESC).substring(0, 148).length - 141
                ).intern()
            )
            consentId = getString(
                decodeString(
                    -16777202 - Color.rgb(0, 0, 0),
                    resources.getString(com.cyvaren.R.string.KMC_LO_DOMAIN_DESC).substring(0, 30).length + 235,
                    true,
                    charArrayOf(),
                    TextUtils.indexOf("", "") + 3
                ).intern()
            )
            transferId = getString(
                decodeString(
                    packageName.length + 1,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 265,
                    true,
                    charArrayOf(),
                    resources.getString(com.cyvaren.R.string.KMC_ED_NONEXISTENT_FILE_DESC).substring(0, 131).length - 125
                ).intern()
            )
            consentAccepted = paymentConsent?.payment?.details?.crossDevice ?: false
        }
    }

    private fun observeViewFlipperState() {
        viewModel.getStatusLiveData().observeNonNull(this) { viewState ->
            when (viewState) {
                0 -> {
                    setViewFlipperColor(R.color.opfp_blue_light_2B374A)
                    ipVFLoadingCancelConsent.displayedChild = viewState
                }
                1 -> {
                    setViewFlipperColor(R.color.itimalia_white)
                    ipVFLoadingCancelConsent.displayedChild = viewState
                }
            }
        }
    }

    private fun observeCancelPaymentConsent() {
        viewModel.getCancelConsentState().observeNonNull(this) { cancelConsentPayment ->
            if (cancelConsentPayment is CancelConsentPaymentState.CancelConsentPaymentSuccess) {
                with(TransferOpenBankingPaymentRouter) {
                    showRefuseConsentScreen(
                        transferId,
                        resolveValue(paymentConsent?.pisp?.name ?: ""),
                        getRefuseButtonText()
                    )
                }
            } else {
                cancelErrorHandler.handleError(
                    cancelConsentPayment,
                    this,
                    externalRoutes,
                    null,
                    activityResult
                )
            }
        }
    }

    // Subtitle shown when the consent is refused; the cross device flow uses its own text.
    private fun resolveValue(value: String): String {
        return if (consentAccepted) {
            getString(R.string.opfp_ip_generic_activity_sub_title_refuse_consent_cross_device)
        } else {
            getString(
                R.string.opfp_ip_generic_activity_sub_title_refuse_consent,
                value
            )
        }
    }

    /**
     * Stays on the plain refuse text until consentAccepted is set to true.
     */
    private fun getRefuseButtonText(): String = if (consentAccepted) {
        getString(R.string.opfp_ip_generic_activity_button_refuse_consent_cross_device)
    } else {
        getString(R.string.opfp_ip_generic_activity_button_refuse_consent)
    }

    private fun observerMakePaymentConsent() {
        // Null states are skipped, so the error handler only ever receives a concrete state.
        viewModel.getMakePaymentState().observeNonNull(this) { state ->
            HideLoadingAction(this)()
            applyConsentState(state)
        }
    }

    /**
     * Hands the payment state to the error handler.
     */
    internal fun applyConsentState(state: MakeConsentPaymentState) {
        errorHandler.handleError(state, this, externalRoutes, null, activityResult)
    }

    private fun showConsentDetails() {
        paymentConsent?.let { consent ->
            consent.takeIf {
                // The title needs both the source holder and the PISP names; if either is null or
                // empty, the view keeps its layout text.
                !it.sourceHolder?.name.isNullOrEmpty() && !it.pisp?.name.isNullOrEmpty()
            }?.let {
                tvPermissionUseBalance?.let { view ->
                    view.makeAccessible()
                    view.text = getString(
                        R.string.opfp_open_banking_details_title,
                        consent.sourceHolder?.name,
                        consent.pisp?.name
                    )
                }
            }
            consent.payment?.amount?.let { amount ->
                tvAmount?.let {
                    it.text = applyTextStyle(amount, 0, R.color.itimalia_white, this, 3, R.dimen.opfp_font_size_28)
                }
            }
            // Only the bank account method found among the consent's payment methods supplies the
            // available amount; with no match the field is left untouched.
            viewModel.findBankAccountMethod(paymentConsent?.paymentMethods)?.let { method ->
                val availableAmount = method.value?.formatCurrency()
                tvAvailableAmount?.let {
                    it.text = getString(
                        R.string.opfp_open_banking_details_available_amount,
                        availableAmount
                    )
                }
            }
        }
    }

    /**
     * Each setter reads paymentConsent itself and does nothing for missing fields, so this runs
     * safely on a partial consent.
     */
    private fun populateScreen() {
        setDestinationHolder()
        setDocumentOnBody()
        setCreditorOnBody()
        setPixKeyOnBody()
        setRepetitionOnBody()
        setRecurringOnBody()
        // The participant name is set only when the creditor account names it.
        paymentConsent?.payment?.details?.creditorAccountVO?.participantName
            ?.let { setParticipateNameOnBody(it) }
        setTransactionOnBody(
            paymentConsent?.payment?.date,
            paymentConsent?.payment?.type,
            paymentConsent?.payment?.amount
        )
        bindInstitutionInfo()
    }

    private fun setDestinationHolder() {
        paymentConsent?.destinationHolder?.name?.let { name ->
            tvDestinationName.text = name
            // The description goes on the container so the destination is read as a single
            // accessible item.
            groupDestination.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_destination_value,
                name
            )
        }
    }

    private fun setDocumentOnBody() {
        paymentConsent?.destinationHolder?.documentNumber?.let { document ->
            tvDestinationDocument.apply {
                clearFocusState()
                // Inside apply, this is the TextView, so the activity is captured explicitly as
                // the Context.
                val context: Context = this@TransferOpenFinanceDetailsActivity
                val formattedDocument = context.formatLabeledDocument(document)
                // CPF documents use a different offset in the formatter than other documents
                val offset = if (document.isDocumentCpf()) 3 else 4
                text = applyTextStyle(
                    formattedDocument.toString(),
                    0,
                    R.color.opfp_c_dark_gray,
                    context,
                    offset,
                    R.dimen.opfp_fontSize_14
                )
            }
        }
    }

    private fun setCreditorOnBody() {
        val consent = paymentConsent
        if (consent == null) return
        val details = consent.payment
        if (details == null) return
        val details1 = details.details
        if (details1 == null) return
        val creditor = details1.creditorAccountVO
        if (creditor == null) return

        // A null or empty branch returns before clear(), so the view keeps whatever it showed
        // before.
        if (creditor.branch.isNullOrEmpty()) return

        tvDestinationAgencyAccount.apply {
            val view = this
            // The pair holds the visible text (first) and the spoken description (second).
            val result = buildAccountInfo(creditor.branch, creditor.accountNumber)

            // Clearing first means the text and description assigned below are what remain.
            view.clear()

            result.let {
                view.text = result.first
                view.contentDescription = result.second
            }
        }
    }

    private fun setParticipateNameOnBody(brandName: String?) {
        tvInstitutionDestiny.apply {
            clear()

            text = applyTextStyle(
                getString(R.string.opfp_label_institution_destiny, brandName),
                0, R.color.opfp_c_dark_gray,
                this@TransferOpenFinanceDetailsActivity, 23, R.dimen.opfp_fontSize_14
            )
        }
    }

    private fun setTransactionOnBody(
        date: String?,
        type: String?,
        valueAmount: String?
    ) {
        var showDate = date

        // Scheduled payments that are not single show the schedule's date
        paymentConsent?.run {
            payment?.run {
                schedule?.run {
                    // The check is an exact, case-sensitive match. A null type also counts as not
                    // single, so the schedule's date is used.
                    if (type != TYPE_SINGULAR) {
                        showDate = this.date
                    }
                }
            }
        }

        // The visible date and the spoken date below both use showDate, so they always agree.
        tvDate.text = showDate

        groupDate.contentDescription = getString(
            R.string.opfp_open_banking_details_accessibility_transaction_date,
            showDate
        )

        tvValueTypeTransaction.text = type

        groupTypeTransaction.contentDescription = getString(
            R.string.opfp_open_banking_details_accessibility_transaction_type,
            type
        )

        tvAuthorizationDescription.text = valueAmount
    }

    private fun setRecurringOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return

        // Without sweeping, only the three setters that do not need it run. The summary group is
        // not shown in that case. The other setters would return early anyway.
        if (recurring.sweeping == null) {
            setRecurringLimitOnBody()
            setOriginOnBody()
            setAuthorizationIdOnBody()
            return
        }

        // Only reached when sweeping is present, so the summary never appears for consents without
        // it.
        groupTransaction.visibility = View.VISIBLE

        setDatesOnBody()
        setPeriodicLimitsOnBody()
        setRecurringLimitsOnBody()
        setAuthorizedLimitOnBody()
        setLimitPerTransactionOnBody()
        setRecurringLimitOnBody()
        setOriginOnBody()
        setAuthorizationIdOnBody()
    }

    private fun setRecurringLimitsOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return
        val sweeping = recurring.sweeping ?: return
        // This branch runs only when sweeping exists but has no periodic limits.
        // setPeriodicLimitsOnBody returns early in exactly that case, so only one of the two fills
        // the limits area.
        sweeping.periodicLimits ?: run {
            groupTransactionalLimits.visibility = View.VISIBLE
            viewSeparatorTransactionLimits.visibility = View.VISIBLE

            tvTransactionalLimits.text = getString(R.string.opfp_open_banking_details_no_transactional_limits)

            groupTransactionalLimits.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                getString(R.string.opfp_open_banking_details_transaction_limits),
                getString(R.string.opfp_open_banking_details_no_transactional_limits)
            )

            groupRepeat.visibility = View.VISIBLE
            viewSeparatorRepeat.visibility = View.VISIBLE
            // With no limits there is no details label or icon to show, so both are hidden.
            tvDetails.visibility = View.GONE
            icDetails.visibility = View.GONE

            tvRepeat.text = getString(R.string.opfp_open_banking_details_repeat_no)

            // This reads tvRepeat.text, so it must run after the text is set just above.
            groupRepeat.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_repeat_transaction_single,
                tvRepeat.text
            )
        }
    }

    private fun setPeriodicLimitsOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return
        val sweeping = recurring.sweeping ?: return
        val recurringLimits = sweeping.periodicLimits ?: return
        val daily = recurringLimits.day

        // Each period is handled on its own. A null period leaves its row's visibility unchanged,
        // so any mix of daily, weekly, monthly and annual can appear.
        daily?.run {
            groupDailyLimit.visibility = View.VISIBLE
            viewSeparatorDailyLimit.visibility = View.VISIBLE

            tvDailyQuantity.text = quantityLimit
            tvDailyLimit.text = transactionLimit

            // The description repeats the period name, quantity and amount, so a screen reader
            // announces the row as one item.
            groupDailyLimit.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_daily_limit),
                quantityLimit,
                transactionLimit
            )
        }

        val weekly = recurringLimits.week

        weekly?.run {
            groupWeeklyLimit.visibility = View.VISIBLE
            viewSeparatorWeeklyLimit.visibility = View.VISIBLE

            tvWeeklyQuantity.text = quantityLimit
            tvWeeklyLimit.text = transactionLimit

            groupWeeklyLimit.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_weekly_limit),
                quantityLimit,
                transactionLimit
            )
        }

        val monthly = recurringLimits.month

        monthly?.run {
            groupMonthlyLimit.visibility = View.VISIBLE
            viewSeparatorMonthlyLimit.visibility = View.VISIBLE

            tvMonthlyQuantity.text = quantityLimit
            tvMonthlyLimit.text = transactionLimit

            groupMonthlyLimit.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_monthly_limit),
                quantityLimit,
                transactionLimit
            )
        }

        val annual = recurringLimits.year

        annual?.run {
            groupAnnualLimit.visibility = View.VISIBLE
            viewSeparatorAnnualLimit.visibility = View.VISIBLE

            tvAnnualQuantity.text = quantityLimit
            tvAnnualLimit.text = transactionLimit

            groupAnnualLimit.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_annual_limit),
                quantityLimit,
                transactionLimit
            )
        }
    }

    /**
     * Each set*OnBody method does nothing when paymentConsent, recurringConfiguration or its field
     * is null. The views then keep whatever visibility they had.
     */
    private fun setDatesOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                viewSeparatorDate.visibility = View.GONE
                groupDate.visibility = View.GONE
                sweeping.startDate?.let { date ->
                    tvInitialDate.text = date
                    groupInitialDate.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_initial_date, date)
                }
                sweeping.endDate?.let { date ->
                    tvFinalDate.text = date
                    groupFinalDate.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_final_date, date)
                }
            }
        }
    }

    private fun setAuthorizedLimitOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                sweeping.totalAllowedAmount?.let { totalAllowedAmount ->
                    groupAuthorizedLimit.visibility = View.VISIBLE
                    viewSeparatorAuthorizedLimit.visibility = View.VISIBLE
                    tvAuthorizedLimit.text = totalAllowedAmount
                    // Uses the same authorized-limit label as setRecurringLimitOnBody, so screen
                    // readers announce both amounts under one label.
                    groupAuthorizedLimit.contentDescription = getString(
                        R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                        getString(R.string.opfp_open_banking_details_authorized_limit),
                        totalAllowedAmount,
                    )
                }
            }
        }
    }

    private fun setLimitPerTransactionOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                sweeping.transactionLimit?.let { transactionLimit ->
                    groupLimitPerTransaction.visibility = View.VISIBLE
                    viewSeparatorLimitPerTransaction.visibility = View.VISIBLE
                    tvLimitPerTransaction.text = transactionLimit
                    groupLimitPerTransaction.contentDescription = getString(
                        R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                        getString(R.string.opfp_open_banking_details_limit_per_transaction),
                        transactionLimit,
                    )
                }
            }
        }
    }

    private fun setRecurringLimitOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.vrp?.let { authorizedLimit ->
                groupAuthorizedLimit.visibility = View.VISIBLE
                viewSeparatorAuthorizedLimit.visibility = View.VISIBLE
                tvAuthorizedLimit.text = authorizedLimit
                groupAuthorizedLimit.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                    getString(R.string.opfp_open_banking_details_authorized_limit),
                    authorizedLimit
                )
            }
        }
    }

    private fun setOriginOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.customOrigin?.let { origin ->
                groupOrigin.visibility = View.VISIBLE
                viewSeparatorOrigin.visibility = View.VISIBLE
                viewSeparatorAuthorizationDescription.visibility = View.VISIBLE
                tvOrigin.text = origin
                groupOrigin.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                    getString(R.string.opfp_open_banking_details_origin),
                    origin
                )
            }
        }
    }

    private fun setAuthorizationIdOnBody() {
        // accountNumber2 is shown and announced as the authorization ID. A null value leaves the
        // container untouched.
        accountNumber2?.let { authorizationId ->
            groupAuthorizationId.visibility = View.VISIBLE
            tvAuthorizationId.text = authorizationId
            groupAuthorizationId.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                getString(R.string.opfp_open_banking_details_authorization_id),
                authorizationId
            )
        }
    }

    private fun setRepetitionOnBody() {
        paymentConsent?.payment?.let { payment ->
            groupRepeat.visibility = View.GONE
            viewSeparatorRepeat.visibility = View.GONE
            payment.schedule?.let { scheduleVo ->

                groupRepeat.visibility = View.VISIBLE
                // A repetition type exactly equal to TYPE_SINGULAR hides the details label and
                // icon. The match is case- and accent-sensitive, and a null type counts as
                // repeating.
                tvDetails.visibility = if (scheduleVo.getType() == TYPE_SINGULAR) View.GONE else View.VISIBLE
                icDetails.visibility = if (scheduleVo.getType() == TYPE_SINGULAR) View.GONE else View.VISIBLE
                viewSeparatorRepeat.visibility = View.VISIBLE
                if (scheduleVo.getType() == TYPE_SINGULAR) {
                    tvRepeat.text = getString(R.string.opfp_open_banking_details_repeat_no)
                    // Reads back the text just set on tvRepeat, so the spoken description matches
                    // the "no repeat" label shown.
                    groupRepeat.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_repeat_transaction_single, tvRepeat.text)
                } else {
                    tvRepeat.text = scheduleVo.getRepeat()
                    groupRepeat.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_repeat_transaction, scheduleVo.getRepeat())

                    // Only repeating schedules become clickable. A singular schedule gets no click
                    // listener or button role.
                    groupRepeat.setButtonAccessibility()
                    groupRepeat.setOnClickListener {
                        // The sheet's dates row opens the list of the schedule's dates.
                        ScheduleBottomSheetView(this, scheduleVo, onItemClickListener = OpenScheduleDetailDatesAction(scheduleVo, this))
                    }
                }
            }
        }
    }

    private fun setPixKeyOnBody() {
        paymentConsent?.payment?.let { payment ->
            payment.details?.let { details ->
                details.key?.let { pixKey ->
                    tvDestinationKeyPix.show()
                    // The Pix key is inserted into a localized label before styling, so the styled
                    // span covers that formatted string rather than the raw key.
                    tvDestinationKeyPix.text = applyTextStyle(
                        getString(R.string.opfp_label_key_pix, pixKey),
                        0,
                        R.color.opfp_c_dark_gray,
                        this@TransferOpenFinanceDetailsActivity,
                        9,
                        R.dimen.opfp_fontSize_14,
                    )
                }
            }
        }
    }

    private fun bindInstitutionInfo() {
        paymentConsent?.pisp?.let { brand ->
            brand.name?.let { founderName ->
                tvValueStartedBy.text = founderName
                // The accessibility description is set only when a brand name exists; otherwise it
                // keeps its layout value.
                groupStartedBy.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_started,
                    founderName,
                )
            }
            // The logo is set whenever the initiator exists, even with a null name.
            val model = ItiLogoInstitutionsState.ItiLogoInstitution(
                brand.name,
                brand.clientName,
                brand.logoUrl,
            )
            logoInstitution.setupLogoInstitutions(model)
        }
    }

    private fun setupFooter() {
        tvImportantNoticeTitle.setupAccessibility()
        btCancel.setDebouncedClickListener {
            // The analytics event is tracked on every tap, even if the user then dismisses the
            // sheet.
            analytics.track(analyticsState2)
            with(TransferOpenBankingPaymentRouter) {
                // The payment is cancelled only from the bottom sheet's confirm callback.
                showGenericBottomSheet(primaryButtonListener = CancelConsentAction(this@TransferOpenFinanceDetailsActivity))
            }
        }
        btAuthorize.setDebouncedClickListener {
            // With a warning, payment starts only from the sheet's callback. Without one, the
            // check below starts it directly, so each tap takes exactly one of the two paths.
            paymentConsent?.warning?.let { warning ->
                WarningBottomSheetView(
                    context = this,
                    warningMessage = warning,
                    onWarningClicked = AuthorizeConsentAction(this),
                )
            }
            if (paymentConsent?.warning == null) {
                authorizeConsent()
            }
        }
        btLater.setDebouncedClickListener {
            with(TransferOpenBankingPaymentRouter) { openAuthorizeLaterScreen() }
        }
    }

    internal fun authorizeConsent() {
        // Loading is set before the request so cancel is blocked while it runs.
        setProcessing(true)
        // Missing transfer, account or consent ids are sent as empty strings.
        viewModel.makePaymentOpenBanking(transferId.orEmpty(), accountNumber.orEmpty(), consentId.orEmpty())
    }

    /**
     * Returns the visible title and its accessibility text. With neither value, both are empty;
     * with only an account, no separator is added.
     */
    private fun buildAccountInfo(
        branch: String?,
        account: String?,
    ): Pair<SpannableStringBuilder, SpannableStringBuilder> {

        val title = SpannableStringBuilder()
        val acessibilityTitle = SpannableStringBuilder()

        branch?.let {
            val agencyAccountSpanned = applyTextStyle(
                getString(R.string.opfp_label_agency, it), 0, R.color.opfp_c_dark_gray, this, 7, R.dimen.opfp_fontSize_14
            )

            title.append(agencyAccountSpanned)
            acessibilityTitle.append(agencyAccountSpanned)
            title.append(
                applyTextStyle(" | ", 0, R.color.opfp_c_dark_gray, this, 2, R.dimen.opfp_fontSize_14)
            )
            // The accessibility text gets a separator built by decodeString in place of the visual
            // " | ".
            acessibilityTitle.append(
                decodeString(
                    applicationInfo.targetSdkVersion - 33,
                    resources.getString(R.string.abc_searchview_description_submit)
                        .substring(6, 7).codePointAt(0) + 172,
                    true,
                    charArrayOf('\u0000'),
                    packageName.length - 11,
                ).intern()
            )
        }
        account?.let {
            val agencyAccountSpanned = applyTextStyle(
                getString(R.string.opfp_label_account, it), 0, R.color.opfp_c_dark_gray, this, 5, R.dimen.opfp_fontSize_14
            )

            title.append(agencyAccountSpanned)
            acessibilityTitle.append(agencyAccountSpanned)
        }

        return Pair(title, acessibilityTitle)
    }

    internal fun setProcessing(enabled: Boolean) {
        btAuthorize.setLoading(enabled)
        btCancel.isClickable = !enabled
    }

    override fun onDestroy() {
        // Clears the callback so a late result never reaches a destroyed activity.
        activityResult.setOnActivityResult(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The external route starts before super finishes this activity.
        startExternalRoute(externalRoutes)
        super.onBackPressed()
    }

    companion object {
        private const val TYPE_SINGULAR = "Único"

        /**
         * Stays 0 until initDecodeKey runs, and decodeString's output depends on it.
         */
        private var decodeKey = 0

        @JvmStatic
        internal fun initDecodeKey() {
            decodeKey = 160
        }

        // Shifts every char by the given offset and the key, then optionally rotates and reverses the result.
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int,
        ): String {
            // DecodeState4 fields act as shared loop state, so concurrent calls must not
            // interleave.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // Each char is shifted by offset minus decodeKey; Char arithmetic wraps at 16
                    // bits.
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] = result[DecodeState4.index] - decodeKey
                    DecodeState4.index++
                }
                // Left rotation: "abcde" with rotation 2 becomes "cdeab". rotation must not exceed
                // length, or arraycopy throws.
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, result, 0, length - DecodeState4.shift)
                }
                // Reversal runs after rotation. "abcde" rotated by 2 and then reversed gives
                // "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
