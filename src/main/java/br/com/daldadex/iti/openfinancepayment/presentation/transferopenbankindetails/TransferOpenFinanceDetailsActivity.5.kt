package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerCancelPayment
import br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment.ErrorHandlerMakePayment
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.routes.TransferOpenBankingPaymentRouter
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewFlipperColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject

/*
 * Activity that shows the transfer details for an open banking payment.
 */
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    private var paymentConsent: PaymentConsentVO? = null
    private var accountNumber: String? = null
    private var consentId: String? = null
    private var transferId: String? = null
    private var consentAccepted = false
    private val viewModel by viewModels<TransferOpenFinanceDetailsViewModel>()
    private val analyticsInstance: ItauAnalytics by inject()
    private val paymentRoutes: OpenFinancePaymentExternalRoutes by inject()
    private val makePaymentErrorHandler:
        ErrorHandlerMakePayment by inject()
    private val cancelErrorHandler: ErrorHandlerCancelPayment by inject()
    private val amountText: TextView by bind(R.id.tvAmountValue)
    private val headerView: TextView by bind(R.id.detailText36)
    private val detailText27b: TextView by bind(R.id.detailText37)
    private val accountText: TextView by bind(R.id.detailText31)
    private val detailText32: TextView by bind(R.id.detailText32)
    private val dateView: TextView by bind(R.id.tvDateValue)
    private val content: ViewFlipper by bind(R.id.vfStatus)
    private val btLater: ItiButton by bind(R.id.btLater)

    val trackingState: State

    val secondaryTrackingState: State

    private val activityResult: BetterActivityResult<Intent, ActivityResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfp_transfer_open_banking_details_activity)
        setViewFlipperColor(R.color.opfp_blue_light_2B374A)
        readExtras()
        observeViewFlipperState()
        observeMakePaymentConsent()
        observeCancelPaymentConsent()
        showConsentDetails()
        populateScreen()
        setupFooter()
        trackScreenView()
    }

            private fun trackScreenView() {
            val analytics = analyticsInstance
            val generic = OPFPTrackerGeneric()
            val screenName = when(consentAccepted){
                true -> getString(R.string.opfp_pgto_open_finance_authorize_cross_device)
                else -> "DefesaAutorizacaoPix"
            }
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            analytics.enableAnalyticsModuleManager(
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
    private fun readExtras(){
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
            consentAccepted = paymentConsent?.payment?.details?.isCrossDevice ?: false
        }
    }

    private fun observeViewFlipperState() {
        viewModel.getStatusLiveData().observeNonNull(this) { viewState ->
            when(viewState) {
                0 -> {
                    setViewFlipperColor(R.color.opfp_blue_light_2B374A)
                    content.displayedChild = viewState
                }
                1 -> {
                    setViewFlipperColor(R.color.itimalia_white)
                    content.displayedChild = viewState
                }
            }
        }
    }

    private fun observeCancelPaymentConsent() {
        viewModel.getCancelConsentPaymentState().observeNonNull(this) { cancelConsentPayment ->
            if (cancelConsentPayment is CancelConsentPaymentState.CancelConsentPaymentSuccess) {
                TransferOpenBankingPaymentRouter.navigateToCancelConsentResult(
                    this,
                    cancelConsentPayment.response?.consentId,
                    resolveValue(paymentConsent?.pisp?.name ?: ""),
                    accountNumber
                )
            } else {
                cancelErrorHandler.handleError(
                    cancelConsentPayment,
                    this,
                    paymentRoutes,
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

    }
