/*
 * Shows a loading screen, reads payment parameters from the launching intent and routes the user
 * according to a remote Pix toggle and a local feature flag. onCreate sets up the extras and the
 * three LiveData observers before it calls fetchPixToggle, so every emission finds its handler.
 * The toggle observer may start a consent lookup, whose result either opens the transfer details
 * or goes to the consent error handler. Error screens report back through activityResultLauncher
 * to getActivityForResult, which can finish, refetch Pix limits or leave through an external
 * route.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferredirect

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerLoadingPage
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.error.GenericError
import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerConsent
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.routes.TransferOpenBankingPaymentRouter
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferOpenBankingRedirectActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * The five extras are filled only by readIntentExtras and stay null when the intent has no
     * extras; they are passed unchanged to paymentConsentDetails and openTransferDetails.
     */
    private var returnUrl: String? = null
    private var accountId: String? = null
    private var paymentKey: String? = null
    private var consentId: String? = null
    private var originPage: String? = null

    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()
    private val consentErrorHandler: ErrorHandlerConsent by inject()

    /**
     * Lazy, so the provider is first called from onCreate when the park event is reported, not at
     * construction.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val trackerState: State = OPFPTrackerLoadingPage.loadingState()

    private val viewModel: TransferOpenBankingRedirectViewModel by viewModel()

    /**
     * Lazy so findViewById runs only after setContentView has inflated the layout.
     */
    private val titleWaitView: TextView by lazy { findViewById(R.id.tvLoadingTitleWait) }

    /**
     * Shared by the consent error handler and GenericError so that their screens' results come
     * back to getActivityForResult.
     */
    private val activityResultLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.createStartActivity(this)

    /**
     * readIntentExtras must run before the observers can fire, because the toggle and consent
     * handlers read those fields; fetchPixToggle comes last so its result has an observer.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfp_transfer_redirect_activity)

        this.setStatusBarColor(android.R.color.white, true)
        analytics.onStateEndPark(trackerState)

        readIntentExtras()
        observeToggles()
        observePaymentConsentDetails()
        observeLimitsPix()

        setupLoadingTitle()
        viewModel.fetchPixToggle()
    }

    /**
     * Each key is built by decodeKey from a seed computed at runtime and interned before the
     * lookup; a missing key leaves its field null.
     */
    private fun readIntentExtras() {
        intent?.extras?.let { bundle ->
            accountId = bundle.getString(
                decodeKey(
                    resources.getString(R.string.mtrl_picker_date_header_unselected)
                        .substring(6, 7).codePointAt(0) + 5196,
                    charArrayOf()
                ).intern()
            )
            returnUrl = bundle.getString(
                decodeKey(
                    resources.getString(com.cyvaren.R.string.KMC_UI_SCALING_FACTOR)
                        .substring(0, 63).codePointAt(20) + 65226,
                    charArrayOf()
                ).intern()
            )
            paymentKey = bundle.getString(
                decodeKey(TextUtils.getTrimmedLength("") + 1973, charArrayOf()).intern()
            )
            val elapsedCpuTime = Process.getElapsedCpuTime()
            consentId = bundle.getString(
                decodeKey(
                    12638 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    charArrayOf()
                ).intern()
            )
            val complexToFloat = TypedValue.complexToFloat(0)
            originPage = bundle.getString(
                decodeKey(
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 36709,
                    charArrayOf()
                ).intern()
            )
        }
    }

    /**
     * Enabled flag with toggle true starts the consent lookup; disabled flag routes to the
     * available or unavailable screen by toggle value; enabled flag with toggle false does nothing
     * and the loading screen stays.
     */
    private fun observeToggles() {
        viewModel.pixToggle.observeNonNull(this) {
            if (viewModel.isAspspFeatureEnabled() && it == true) {
                viewModel.paymentConsentDetails(
                    returnUrl,
                    accountId,
                    paymentKey,
                    consentId,
                    originPage
                )

            } else if (viewModel.isAspspFeatureEnabled().not() && it == true) {
                // finish only schedules the close, so the router call after it still runs with
                // this activity's routes and analytics.
                finish()
                with(TransferOpenBankingPaymentRouter) { showPixAvailableScreen(externalRoutes, analytics) }

            } else if (viewModel.isAspspFeatureEnabled().not() && it == false) {
                finish()
                with(TransferOpenBankingPaymentRouter) { showPixUnavailableScreen(analytics) }

            }
        }
    }

    private fun observePaymentConsentDetails() {
        // Only the details-success state leads to the transfer details; every other state, errors
        // included, is handed to the error handler with the shared launcher and result callback.
        viewModel.paymentConsentState.observeNonNull(this) { value ->
            when (value) {
                is PaymentConsentState.PaymentConsentDetailsSuccessState -> {
                    with(TransferOpenBankingPaymentRouter) {
                        openTransferDetails(
                            value.paymentConsentVO,
                            returnUrl,
                            consentId,
                            originPage
                        )
                    }
                    finish()
                }
                else -> {
                    consentErrorHandler.handleError(
                        value,
                        this,
                        externalRoutes,
                        this::getActivityForResult,
                        activityResultLauncher
                    )
                }
            }
        }
    }

    private fun observeLimitsPix() {
        // Emissions follow fetchLimitsPix from result code 230; the activity finishes on every
        // emission, even for states the when ignores.
        viewModel.limits.observeNonNull(this) {
            finish()
            when (it) {
                is StateSuccess -> {
                    startActivity(
                        externalRoutes.getPaymentLimitsIntentFor(
                            context = this,
                            limit = it.data
                        )
                    )
                }
                is StateError -> {
                    // No state is passed, so the generic error gets only the routes and the result
                    // plumbing.
                    GenericError().showError(
                        activity = this,
                        routes = externalRoutes,
                        state = null,
                        callback = this::getActivityForResult,
                        result = activityResultLauncher
                    )
                }
                else -> Unit
            }
        }
    }

    private fun getActivityForResult(result: ActivityResult) {
        // Codes 221 and 250 close the screen, 230 refetches limits for observeLimitsPix and 253
        // leaves through the external route; any other code is ignored and the screen stays open.
        when (result.resultCode) {
            221,
            250 -> finish()

            230 -> {
                viewModel.fetchLimitsPix()
            }

            253 -> {
                startExternalRoute(externalRoutes)
            }
        }
    }

    private fun setupLoadingTitle() {
        announceLoadingTitle()
    }

    private fun announceLoadingTitle() {
        titleWaitView.setAccessibilityFocus()
    }

    public override fun onDestroy() {
        // Clears the launcher's result callback before destruction so it no longer points at this
        // activity's getActivityForResult.
        activityResultLauncher.setOnActivityResult(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Only the low 16 bits of this constant affect the output, because decodeKey narrows each
         * result with toInt and toChar.
         */
        private const val STRING_KEY = -3967043374900317792L

        // Restores an obfuscated string from its encoded characters
        private fun decodeKey(seed: Int, encoded: CharArray): String {
            // The output has exactly as many characters as the input.
            val decoded = CharArray(encoded.size)
            for (index in encoded.indices) {
                // Each character is its code XOR index times seed XOR STRING_KEY, kept to 16 bits;
                // index times seed is an Int product and wraps on overflow before widening; at
                // index 0 only STRING_KEY changes the character.
                decoded[index] =
                    (encoded[index].code.toLong() xor (index * seed).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(decoded)
        }
    }

}
