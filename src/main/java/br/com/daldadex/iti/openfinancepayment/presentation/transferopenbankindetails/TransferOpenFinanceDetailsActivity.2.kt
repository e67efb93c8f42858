package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    companion object

    /**
     * Each view is looked up on first access, not at construction, so none may be read before the
     * layout is set. The first result is cached for the life of the activity, so a null from an
     * early read stays null, and a view from a replaced layout stays stale.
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
     * exactly.
     */
    private val ipVFLoadingCancelConsent by lazy { findViewById<ViewFlipper>(R.id.IpVFLoadingCancelConsent) }
    private val tvImportantNoticeTitle by lazy { findViewById<TextView>(R.id.tvImportantNoticeTitle) }
    private val btLater by lazy { findViewById<ItiButton>(R.id.btLater) }
    private val tVLabelForNotice by lazy { findViewById<TextView>(R.id.tVLabelForNotice) }

    /**
     * Koin's viewModel() is lazy and tied to this activity's ViewModelStore, so the same instance
     * survives configuration changes until the activity finishes.
     */
    private val closeView: OpenFinancePaymentCancelRecurrenceViewModel by viewModel()

    /**
     * Resolved from the Koin graph on first access, so a missing definition fails only when it is
     * first used, not when the activity is created.
     */
    private val errorHandlerLazy: ErrorHandler by inject()

    private val hintLayout: OpenFinancePaymentRouter by inject()

    private val analyticsSession: AnalyticsManager by inject()
    private val authorizationIdValue: ItiAnalytics by injectItiAnalytics()

    /**
     * Both states are built once per activity instance in field initializers, before onCreate
     * runs, from the shared OPFPTrackerGenericIpActivity factory methods.
     */
    private val analyticsState2: State = OPFPTrackerGenericIpActivity.cancelDefenseState()
    private val analyticsState: State = OPFPTrackerGenericIpActivity.redirectDefenseState()
    /**
     * Created in a field initializer, during construction. This placement matters if the helper
     * registers with the Activity Result API, which accepts registration only before the activity
     * reaches STARTED. Moving it into a later callback could then fail at runtime.
     */
    private val activityResultLauncher =
        BetterActivityResult.create<Intent, ActivityResult>(this)
}
