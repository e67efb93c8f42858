/*
 * Shows a loading screen that works out where the loan origination flow should start, then hands
 * off to that screen. It first asks the test decision view model for a HOME decision. A new-home
 * answer opens the smart home. A current-home answer fetches a fraud-check location,
 * pre-authenticates with it and, on success, loads home data whose action picks the next screen.
 * Every forward route calls finish, so this screen leaves the back stack, and errors from all
 * three requests share one handler whose network and generic retries restart the chain from the
 * decision request.
 */
package br.com.daldadex.iti.feature.features.home.ui.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.home.ActionHome
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.smarthome.DecisionEnumRequest
import br.com.daldadex.iti.feature.domain.model.smarthome.DecisionEnumResponse
import br.com.daldadex.iti.feature.domain.model.smarthome.LoanOriginationTestDecisionResponse
import br.com.daldadex.iti.feature.features.abandonedcart.ui.LoanOriginationAbandonedCartActivity
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationLoadingActivityViewModel
import br.com.daldadex.iti.feature.features.maintenance.LoanOriginationFeatureInMaintenanceActivity
import br.com.daldadex.iti.feature.features.openfinance.LoanOriginationOpenFinanceNoOfferActivity
import br.com.daldadex.iti.feature.features.openfinance.LoanOriginationOpenFinanceSuccessActivity
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationSmartHomeActivity
import br.com.daldadex.iti.feature.features.smarthome.viewmodel.LoanOriginationTestDecisionViewModel
import br.com.daldadex.iti.feature.utils.BusinessException
import br.com.daldadex.iti.feature.utils.HttpStatusCode
import br.com.daldadex.iti.feature.utils.hasErrorCodeAndStatus
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateCancelled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBackendExceptionVO
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class LoanOriginationLoadingActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_loading_layout_activity) {

    private val viewModel: LoanOriginationLoadingActivityViewModel by viewModel()

    private val btCloseLoading: ItiTextViewIcon by lazy { findViewById(R.id.btCloseLoading) }

    /**
     * True only when launched through newIntent, which always sets this extra; any other intent
     * without it reads false. Being lazy, the intent is read once, on first use.
     */
    private val callFromConsentOpenFinance: Boolean by lazy {
        intent.getBooleanExtra("CALL_FROM_CONSENT_OPEN_FINANCE", false)
    }
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires. Codes 100 and 101 match the request codes passed
     * in showGenericError and showNetworkError; both retry from the decision request, while any
     * other code, such as 0 for a cancelled result, closes this screen.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // back from the network error screen
                101 -> {
                    requestTestDecision()
                }

                // back from the generic error screen
                100 -> {
                    requestTestDecision()
                }

                else -> finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.creditoHomeLoadingSucesso()
        setupCloseButton()
        // The decision request starts the whole chain; home data is loaded only later, after
        // pre-authentication succeeds.
        requestTestDecision()
        observeTestDecision()
        observeData()
    }

    private fun observeTestDecision() {
        // Loading and other states are ignored here; errors go through the same handleError used
        // by the pre-auth and home streams.
        testDecisionViewModel.decisionState.observeNonNull(this) { decisionState ->
            when (decisionState) {
                is StateSuccess -> routeDecision(decisionState.data)
                is StateError -> handleError(decisionState.error)
                is StateLoading -> Unit
                else -> Unit
            }
        }
    }

    private fun routeDecision(response: LoanOriginationTestDecisionResponse) {
        // Only NEW_HOME and CURRENT_HOME move forward; any other decision leaves the loading
        // screen showing.
        when (response.decision) {
            DecisionEnumResponse.NEW_HOME -> openSmartHome()
            DecisionEnumResponse.CURRENT_HOME -> continueToAuthentication()
            else -> Unit
        }
    }

    private fun openSmartHome() {
        startActivity(
            LoanOriginationSmartHomeActivity.newIntent(this),
        )
        finish()
    }


    private fun requestTestDecision() {
            testDecisionViewModel.requestDecision(DecisionEnumRequest.HOME.name)
        }

    private fun continueToAuthentication() {
        goToAuthentication()
    }

    private fun setupCloseButton() {
        // Logs the close event, then exits through navigateOnExit, so the close button, back press
        // and a cancelled pre-auth all leave the same way.
        btCloseLoading.setOnClickListener {
            analytics.creditoHomeLoadingFechar()
            navigateOnExit()
        }
    }

    private fun observeData() {
        observePreAuth()
        observeHomeData()
    }

    private fun observeHomeData() {
        viewModel.homeState.observeNonNull(this) { stateResponse ->
            when (stateResponse) {
                is StateSuccess -> routeHome(stateResponse.data)
                is StateLoading -> analytics.loading()
                is StateError -> handleError(stateResponse.error)
                else -> Unit
            }
        }
    }

    private fun observePreAuth() {
        // Cancellation exits like the close button and success triggers the home load. Any state
        // other than the four handled ones is treated as a generic error.
        viewModel.authenticationState.observeNonNull(this) { stateResponse ->
            when (stateResponse) {
                is StateCancelled -> onCancelled()
                is StateSuccess -> onPreAuthSuccess()
                is StateError -> handleError(stateResponse.error)
                is StateLoading -> showLoading()
                else -> showGenericError()
            }
        }
    }

    private fun onCancelled() {
        navigateOnExit()
    }

    private fun onPreAuthSuccess() {
        reloadHome()
    }

    private fun showLoading() { }

    /**
     * Order matters: the maintenance check runs first, so an error matching it opens the
     * maintenance screen instead of falling into the API error branch. Network errors come next,
     * and everything else is logged as an API error and shows the generic screen.
     */
    private fun handleError(e: Throwable) {
        when {
            isMaintenanceError(e) -> {
                val info = e.toBackendExceptionVO()
                openMaintenance(info.errorTitle, info.errorMessage)
            }

            e.isNetworkError() -> {
                analytics.errorInternet()
                showNetworkError()
            }

            else -> {
                analytics.errorApi()
                showGenericError()
            }
        }
    }

    private fun showGenericError() {
        resultLauncher.launch(navigator.openGenericError(this, 100))
    }

    private fun showNetworkError() {
        resultLauncher.launch(navigator.openNetworkError(this, 101))
    }

    private fun reloadHome() {
        // The home result arrives through homeState, handled in observeHomeData, not as a return
        // value here.
        viewModel.loadHome(null)
    }

    private fun isMaintenanceError(e: Throwable): Boolean {
        // Tests the error against both the UNPROCESSABLE_ENTITY status and the FEATURE_MAINTENANCE
        // business code in a single call.
        return e.hasErrorCodeAndStatus(
            innerHttpStatusCode = HttpStatusCode.UNPROCESSABLE_ENTITY,
            businessErrorCode = BusinessException.ErrorCode.FEATURE_MAINTENANCE,
        )
    }

    private fun openMaintenance(title: String?, message: String?) {
        // Each missing backend value falls back to its own string resource, so a backend title
        // with a null message shows that title beside the default message.
        val finalTitle = title ?: getString(R.string.loan_origination_feature_in_maintenance_title)
        val finalMessage = message ?: getString(R.string.loan_origination_feature_in_maintenance_message)

        startActivity(
            LoanOriginationFeatureInMaintenanceActivity.newIntent(
                context = this,
                title = finalTitle,
                message = finalMessage,
            ),
        )
        finish()
    }

    private fun goToAuthentication() {
        // The location lookup is tagged with the consent id, and pre-authentication is started
        // only from inside the callback, using the latitude and longitude it delivers.
        consent.getConsentLocation().getLocationForFraud(
            tag = consent.getConsentId(),
            callback = { info ->
                viewModel.preAuthenticate(
                    LoanOriginationGeoLocationRequest(
                        lat = info.latitude,
                        long = info.longitude,
                    ),
                )
            },
        )
    }

    private fun routeHome(response: LoanOriginationHomeResponse) {
        // Each known action opens its own screen with the full response and finishes; an unlisted
        // action does nothing.
        when (response.action) {
            ActionHome.HOME -> openHome(response)
            ActionHome.PROPOSAL -> openAbandonedCart(response)
            ActionHome.OPF_OFFER -> openOpenFinanceSuccess(response)
            ActionHome.OPF_NO_OFFER -> openOpenFinanceNoOffer(response)
            else -> Unit
        }
    }

    private fun openHome(response: LoanOriginationHomeResponse) {
        startActivity(LoanOriginationHomeActivity.createIntent(response, this))
        finish()
    }

    private fun openAbandonedCart(response: LoanOriginationHomeResponse) {
        startActivity(LoanOriginationAbandonedCartActivity.createHomeIntent(response, this))
        finish()
    }

    private fun openOpenFinanceSuccess(response: LoanOriginationHomeResponse) {
        startActivity(LoanOriginationOpenFinanceSuccessActivity.createIntent(response, this))
        finish()
    }

    private fun openOpenFinanceNoOffer(response: LoanOriginationHomeResponse) {
        startActivity(LoanOriginationOpenFinanceNoOfferActivity.createIntent(response, this))
        finish()
    }

    private fun navigateOnExit() {
        // This flag comes from newIntent, whose launch clears the task behind this screen, so the
        // home gate is opened first and the user lands there once this screen finishes.
        if (callFromConsentOpenFinance) {
            startActivity(navigator.openHomeGate(this))
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        navigateOnExit()
    }

    companion object {
        internal fun newIntent(context: Context): Intent = Intent(
            context,
            LoanOriginationLoadingActivity::class.java,
        ).apply {
            putExtra("CALL_FROM_CONSENT_OPEN_FINANCE", true)
            // NEW_TASK lets this intent be started from a non-activity context, and CLEAR_TASK
            // removes activities already in that task, which is why navigateOnExit reopens the
            // home gate for this launch path.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * Both delegates resolve on first use, so declaring them at the end of the class does not stop
     * onCreate and goToAuthentication from using them.
     */
    private val testDecisionViewModel: LoanOriginationTestDecisionViewModel by viewModel()
    private val consent: LoanOriginationConsent by inject()
}
