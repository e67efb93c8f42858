/*
 * Screen that confirms cancelling a salary portability request, identified by a request id read
 * from the launching intent. Pressing continue asks the view model to simulate the cancellation. A
 * successful simulation immediately submits it with the returned message. A successful submit
 * plays a success animation and then opens the success screen, whose exit leads to the hub. Two
 * view model flows are collected while the screen is resumed, and each state becomes a loading,
 * content, success or error visual. Errors open a dialog whose callbacks either close the screen
 * or route through the error action router, retrying with the same simulate-then-submit chain.
 */
package br.com.daldadex.iti.portability.presentation.feature.cancellation

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityCancelAnalytics
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityLoadingAnalytics
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.navigation.openHub
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorActionRouter
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.error.navigateToErrorAction
import br.com.daldadex.iti.portability.presentation.extensions.registerSuccessLauncher
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.portability.presentation.feature.cancellation.state.CancelActionUiState
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessFactory
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.daldadex.ids.components.IdsLoading
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.utils.LoadingState
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Collected states arrive only while resumed, so view and dialog updates happen with the activity
 * in the foreground.
 */
internal class SalaryPortabilityCancellationActivity :
    BaseComponentCoreActivity(R.layout.activity_salary_portability_cancellation),
    SalaryPortabilityKoinComponent {
    // region properties
    private var requestId: String? = null

    /**
     * The lazy lookup runs on first access, which in this class is never earlier than onCreate,
     * after the base class has been given the layout.
     */
    private val idsNavHeader: IdsNavigationHeader by lazy {
        findViewById(R.id.salary_portability_activity_cancellation_idsHeader)
    }
    private val idsButtonContinue: IdsMainButton by lazy {
        findViewById(R.id.salary_portability_activityCancellation_ButtonContinue)
    }
    private val viewModel: SalaryPortabilityCancellationViewModel by viewModel()
    private val idsLoading: IdsLoading by lazy {
        findViewById(R.id.salary_portability_activityCancellation_idsLoading)
    }
    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()
    private val error: SalaryPortabilityError by inject()
    private val successFactory: SalaryPortabilitySuccessFactory by inject()
    /**
     * The cast throws ClassCastException if the provided analytics instance is not an
     * ItauAnalytics.
     */
    private val analytics: ItauAnalytics by lazy { provideItauAnalytics() as ItauAnalytics }
    /**
     * Registered during property initialization because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<SalaryPortabilityHandleSuccess> = registerSuccessLauncher(
        onExit = { openHub() },
    )
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click can call onExit, which reads requestId.
        readExtras()
        analytics.track(SalaryPortabilityCancelAnalytics.screenView())
        bindClickListeners()
        registerObservers()

        // Starts with the loading overlay hidden and the base status bar colour.
        showContent()
    }
    // endregion

    // region setup
    private fun readExtras() {
        // Stays null when the extra is absent, which turns every continue or retry into a no-op.
        requestId = intent?.extras?.getString(SALARY_PORTABILITY_REQUEST_ID)
    }

    private fun bindClickListeners() {
        idsNavHeader.setOnBackClick { onBackPressed() }
        idsButtonContinue.setOnClickListener {
            analytics.track(SalaryPortabilityCancelAnalytics.continueClick())
            onExit()
        }
    }

    private fun registerObservers() {
        // Each flow gets its own coroutine because collect suspends until its flow completes, so a
        // second collect in the same block would wait behind the first.
        lifecycleScope.launchWhenResumed {
            viewModel.observeSimulateState().collect(::processSimulateCancel)
        }
        lifecycleScope.launchWhenResumed {
            viewModel.observeSubmitState().collect(::processSubmitCancel)
        }
    }
    // endregion

    // region process
    private fun processSimulateCancel(state: CancelActionUiState) {
        // Idle leaves the screen unchanged. Any state not listed, such as CustomError, only
        // restores the content view.
        when (state) {
            CancelActionUiState.Idle -> {
            }
            CancelActionUiState.Loading -> {
                showLoading()
            }

            is CancelActionUiState.Success -> {
                // Chains the two steps: the message returned by the simulation is the input to the
                // submit call.
                viewModel.submitCancelSalaryPortability(state.message, this)
            }

            is CancelActionUiState.GenericError -> showFailure(
                failure = state.failure,
                title = getString(R.string.salary_portability_cancel_error_title),
                onAction = ::onBackPressed,
                onNewFailure = { showErrorAction(it, ::onExit) },
            )

            else -> showContent()
        }
    }

    /**
     * Unlike the simulation handler, CustomError here shows a dialog built from the server error,
     * and both error dialogs close the screen through processCloseAction.
     */
    private fun processSubmitCancel(state: CancelActionUiState) {
        when (state) {
            CancelActionUiState.Idle -> {
            }
            CancelActionUiState.Loading -> {
                showLoading()
            }

            is CancelActionUiState.Success -> {
                // The success screen is launched only after the loading overlay finishes its
                // success animation. Its model is built from the submit message.
                showSuccess {
                    successFactory.launch(
                        launcher = resultLauncher,
                        model = successFactory.createCancelSuccess(state.message),
                    )
                }
            }

            is CancelActionUiState.CustomError -> {
                // Hides the loading overlay before the dialog opens.
                showContent()
                showError(
                    error = error.toHandleError(state.error),
                    onAction = ::processCloseAction,
                    onNewFailure = { showErrorAction(it, ::onExit) },
                )
            }

            is CancelActionUiState.GenericError -> showFailure(
                failure = state.failure,
                title = getString(R.string.salary_portability_cancel_error_title),
                onAction = ::processCloseAction,
                onNewFailure = { showErrorAction(it, ::onExit) },
            )
        }
    }
    // endregion

    // region handler
    private fun onExit() {
        // Retry callbacks also end here, so a retry restarts the full simulate-then-submit chain
        // rather than repeating only the failed step.
        requestId?.also { viewModel.simulateCancelSalaryPortability(it, this) }
    }
    // endregion

    // region visual states
    private fun showContent() {
        idsLoading.hideView()
        // A light status bar pairs with the base background, while the loading and success states
        // switch to brand colours with dark bars.
        setStatusBarColor(R.attr.ids_color_bg_base, isLightStatusBar = true)
    }

    private fun showLoading() {
        // Tracked on every Loading state, so a single continue can record this event twice, once
        // for the simulation and once for the submit.
        analytics.track(SalaryPortabilityLoadingAnalytics.cancelLoadingState())

        idsLoading.showView()
        idsLoading.startLoading(getString(R.string.salary_portability_loading_cancel))
        setStatusBarColor(R.attr.ids_color_bg_brand_primary, isLightStatusBar = false)
    }

    private fun showSuccess(onAnimationCompleted: (LoadingState) -> Unit) {
        // The overlay is not re-shown here because it is already visible from the preceding
        // Loading state.
        setStatusBarColor(R.attr.ids_color_bg_brand_gradient_start, isLightStatusBar = false)
        idsLoading.showSuccess(
            getString(R.string.salary_portability_loading_success),
            onAnimationCompleted,
        )
    }

    private fun processCloseAction() {
        onBackPressed()
    }

    /**
     * The callers in this class never pass action, so backend errors always use the default
     * constant as the image. NoInternet uses fixed connection texts and ignores title.
     */
    private fun showFailure(
        failure: SalaryPortabilityFailure,
        title: String,
        action: String = ERROR_ACTION_CONNECTION_FAILURE,
        onAction: () -> Unit,
        onNewFailure: (String) -> Unit,
    ) {
        // Restores the content view first, so even NoAction, which shows nothing, clears the
        // loading overlay.
        showContent()

        when (failure) {
            is SalaryPortabilityFailure.NoInternet -> {
                showError(
                    error.buildNetworkError(
                        title = getString(R.string.salary_portability_error_connection_title),
                        message = getString(R.string.salary_portability_error_connection_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                    ),
                    onAction,
                    onNewFailure,
                )
            }

            is SalaryPortabilityFailure.BackendError -> {
                showError(
                    error.buildErrorWithImage(
                        title = title,
                        message = getString(R.string.salary_portability_cancel_request_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                        errorImage = action,
                    ),
                    onAction,
                    onNewFailure,
                )
            }

            SalaryPortabilityFailure.NoAction -> {
                // empty
            }
        }
    }
    // endregion

    // region error
    private fun showError(
        error: SalaryPortabilityHandleError,
        onAction: () -> Unit,
        onNewFailure: (String) -> Unit,
    ) {
        // The dialog is shown only once resumed, avoiding a fragment transaction commit after the
        // state has been saved, which would throw IllegalStateException.
        lifecycleScope.launchWhenResumed {
            SalaryPortabilityErrorDialog.newInstance(error)
                .withActions(onNewFailure, onAction)
                .show(supportFragmentManager, ERROR_DIALOG)
        }
    }

    /**
     * The action string comes from the dialog and selects the router. The onNewFailure argument
     * becomes the router's retry callback, which is onExit in every call here.
     */
    private fun showErrorAction(action: String, onNewFailure: () -> Unit) {
        navigateToErrorAction(
            actionRouter = SalaryPortabilityErrorActionRouter.from(action),
            externalRoutes = externalRoutes,
            onRetry = onNewFailure,
        )
    }
    // endregion

    // region on back pressed
    override fun onBackPressed() {
        // Tracked after super, so the event is recorded for header back, dialog close and system
        // back alike.
        super.onBackPressed()
        analytics.track(SalaryPortabilityCancelAnalytics.backClick())
    }
    // endregion

    companion object {
        /**
         * Intent extra key that whoever starts this screen must use for the request id.
         */
        private const val SALARY_PORTABILITY_REQUEST_ID = "SALARY_PORTABILITY_REQUEST_ID"
        /**
         * Passed as errorImage for backend failures.
         */
        private const val ERROR_ACTION_CONNECTION_FAILURE = "erro_dinheiro_entrando"
        /**
         * Fragment manager tag for the error dialog. Each error shows a new instance under this
         * tag.
         */
        private const val ERROR_DIALOG = "ERROR_DIALOG"
    }
}
