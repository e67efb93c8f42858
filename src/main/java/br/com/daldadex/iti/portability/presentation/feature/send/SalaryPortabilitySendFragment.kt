package br.com.daldadex.iti.portability.presentation.feature.send

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityLoadingAnalytics
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.navigation.openHub
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorActionRouter
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.error.navigateToErrorAction
import br.com.daldadex.iti.portability.presentation.extensions.registerAccountSuccessLauncher
import br.com.daldadex.iti.portability.presentation.extensions.registerSuccessLauncher
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.feature.send.state.SimulateSendUiState
import br.com.daldadex.iti.portability.presentation.feature.send.state.SubmitSendUiState
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessFactory
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsLoading
import com.daldadex.ids.components.utils.LoadingState
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment responsible for the final "Send" step of the salary portability flow.
 *
 * It simulates and submits the portability request through [SalaryPortabilitySendViewModel]
 * and handles their success and error states.
 */
class SalaryPortabilitySendFragment : BaseComponentCoreFragment(R.layout.salary_portability_fragment_send), SalaryPortabilityKoinComponent {

    /**
     * Builds the contextual [SalaryPortabilityHandleError] shown in the error dialog.
     */
    private val error: SalaryPortabilityError by inject()

    /**
     * used when navigation back to the introduction is required
     */
    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()

    /**
     * Factory for success screens.
     *
     * Builds the success screen data and launches it.
     */
    private val successFactory: SalaryPortabilitySuccessFactory by inject()

    /**
     * ViewModel responsible for the send lifecycle.
     *
     * Handles simulation, submission, and their success/error states.
     */
    private val sendViewModel: SalaryPortabilitySendViewModel by viewModel()

    /**
     * ViewModel for the create flow. Provides [buildOrigin], [getClientDocument], and [isValidated].
     */
    private val createViewModel: SalaryPortabilityCreateViewModel by sharedViewModel()

    /**
     * Reference to the analytics instance.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Loading indicator used to show the success feedback.
     *
     * Once its animation finishes, it triggers navigation or shows a success screen.
     */
    private var loading: IdsLoading? = null

    /**
     * Whether the current simulation success has already started the submit call.
     */
    private var submitTriggered = false

    /**
     * Receives the [SalaryPortabilitySuccessCreateV0] result from the account success page.
     *
     * Finishes the flow or returns to the hub.
     */
    private val accountSuccessLauncher = registerAccountSuccessLauncher {
        // Launchers are created during property initialization because AndroidX only lets a
        // fragment register for activity results before it is started.
        navigateToHubOrFinishFlowAndSetResult()
    }

    /**
     * Receives the [SalaryPortabilityHandleSuccess] result from the shared success screen.
     *
     * Both callbacks finish the flow or return to the hub.
     */
    private val successLauncher = registerSuccessLauncher(
        onExit = { navigateToHubOrFinishFlowAndSetResult() },
    )

    /**
     * Called when the fragment is first created.
     *
     * Sends the [SalaryPortabilityLoadingAnalytics.loadingState] analytics event,
     * then updates the status bar color.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitTriggered = savedInstanceState?.getBoolean(KEY_SUBMIT_TRIGGERED) ?: false

        /**
         * Observers, analytics and view model setup
         */
        setupObservers()
        // Must run before the tracking call below; if the activity is null, analytics stays null
        // and tracking is skipped.
        initAnalytics()
        initSendViewModel()

        /**
         *  Executes the initial calls
         *  - Only after all variables are instantiated
         */
        // A view model kept across a configuration change has already simulated; a new one
        // (first start, or after the process was killed) still has to.
        if (sendViewModel.simulateState.value == SimulateSendUiState.Idle) loadSendData()

        /**
         * Analytics
         */
        analytics?.track(SalaryPortabilityLoadingAnalytics.loadingState())

        /**
         * Visual components
         */
        activity?.setStatusBarColor(R.attr.ids_color_bg_brand_primary, false)

    }

    /**
     * Binds views and performs additional configuration after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * Configures the send view model and kicks off the simulation call.
     */
    private fun loadSendData() {
        submitTriggered = false
        // Origin and document are read again on every call, so each retry rebuilds them from the
        // current createViewModel.
        sendViewModel.setShippingData(
            origin = createViewModel.buildOrigin(),
            clientDocumentV0 = createViewModel.clientDocument
        )

        sendViewModel.simulateShippingSalaryPortability()
    }

    /**
     * Updates the last location in the send view model with the current context.
     */
    private fun initSendViewModel() {
        // Runs in onCreate, where the fragment is already attached, so requireContext does not
        // throw here.
        sendViewModel.updateLastLocation(requireContext())
    }

    /**
     * Renders the submit state emitted by [SalaryPortabilitySendViewModel.submitState].
     */
    private fun renderSubmitState(state: SubmitSendUiState) {
        when (state) {
            is SubmitSendUiState.CustomError -> showError(error.toHandleError(state.error), ::exitFlow) { errorActionMessage ->
                navigateErrorAction(
                    errorActionMessage = errorActionMessage,
                    onRetry = ::loadSendData
                )
            }
            is SubmitSendUiState.GenericError -> {
                // The retry ignores the dialog's String argument and restarts from the simulation.
                showFailure(
                    failure = state.failure,
                    backendMessage = getString(R.string.salary_portability_error_request_title),
                    onCancel = ::exitFlow,
                    onRetry = { loadSendData() }
                )
            }
            SubmitSendUiState.Idle -> Unit
            is SubmitSendUiState.Success -> show2LoadFeedback {
                showSuccessScreen(state.message)
            }
            is SubmitSendUiState.SuccessWithAccountData -> show2LoadFeedback {
                accountSuccessLauncher.launch(state.data)
            }
        }
    }

    /**
     * Opens the introduction and finishes the current activity.
     */
    private fun exitFlow() {
        // requireContext throws if the fragment is detached, so this works only while attached;
        // the introduction is opened before the activity finishes.
        externalRoutes.openIntroduction(requireContext())
        activity?.finish()
    }

    /**
     * Renders the simulate state emitted by [SalaryPortabilitySendViewModel.simulateState].
     *
     * When the simulation succeeds, it triggers the submit phase.
     */
    private fun renderSimulateState(state: SimulateSendUiState) {
        when (state) {
            is SimulateSendUiState.GenericError -> {
                showFailure(
                    failure = state.failure,
                    backendMessage = getString(R.string.salary_portability_error_request_title),
                    onCancel = ::exitFlow,
                    onRetry = { loadSendData() }
                )
            }
            SimulateSendUiState.Idle -> Unit
            // In this fragment, submission only starts after a successful simulation, so a retry
            // always simulates again before submitting.
            SimulateSendUiState.Success -> if (!submitTriggered) {
                submitTriggered = true
                triggerSimulation()
            }
        }
    }

    /**
     * Maps a [SalaryPortabilityFailure] to a contextual error screen.
     *
     * - [SalaryPortabilityFailure.NoInternet] builds a connection-error.
     * - [SalaryPortabilityFailure.BackendError] builds an error with image.
     * - Any other failure is handed to the fragment's navigation controller.
     */
    private fun showFailure(
        failure: SalaryPortabilityFailure,
        backendMessage: String,
        onCancel: () -> Unit,
        onRetry: (String) -> Unit,
    ) {
        // Only NoInternet and BackendError show a dialog; every other failure goes to the
        // navigation controller without any message.
        when (failure) {
            is SalaryPortabilityFailure.NoInternet -> {
                showError(
                    error = error.buildNetworkError(
                        title = getString(R.string.salary_portability_error_connection_title),
                        message = getString(R.string.salary_portability_error_connection_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                    ),
                    onCancel = onCancel,
                    onRetry = onRetry
                )
            }
            is SalaryPortabilityFailure.BackendError -> {
                showError(
                    error = error.buildErrorWithImage(
                        title = backendMessage,
                        message = getString(R.string.salary_portability_cancel_request_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                        errorImage = "erro_dinheiro_entrando"
                    ),
                    onCancel = onCancel,
                    onRetry = onRetry
                )
            }
            else -> findNavController().popBackStack()
        }
    }

    /**
     * Launches the shared success screen with the given success message.
     *
     * The screen data is built by [SalaryPortabilitySuccessFactory.createSendSuccess]
     */
    private fun showSuccessScreen(successMessage: String?) {
        // A validated flow gets no primary button label (null); otherwise the success screen shows
        // the primary action text.
        val action = if(createViewModel.validated) null else R.string.salary_portability_success_btn_primary
        successFactory.launch(
            successLauncher,
            successFactory.createSendSuccess(
                message = successMessage,
                primaryResId = action
            )
        )
    }

    /**
     * Wires up the [SalaryPortabilitySendViewModel] state flows.
     */
    private fun setupObservers() {
        // The collectors wait until the lifecycle reaches CREATED, so emissions are rendered only
        // after onCreate has finished.
        lifecycleScope.launchWhenCreated {
            sendViewModel.simulateState
                .collect { state -> renderSimulateState(state) }
        }

        lifecycleScope.launchWhenCreated {
            sendViewModel.submitState.collect { state -> renderSubmitState(state) }
        }
    }

    /**
     * Triggers the submit call.
     */
    private fun triggerSimulation() {
        sendViewModel.submitShippingSalaryPortability()
    }

    /**
     * Displays an error dialog with the contextual [SalaryPortabilityHandleError].
     */
    private fun showError(
        error: SalaryPortabilityHandleError,
        onCancel: () -> Unit,
        onRetry: (String) -> Unit
    ) {
        // Queued until the fragment is resumed so the dialog is never committed after the state is
        // saved, which would make FragmentManager throw; while paused, the dialog waits.
        lifecycleScope.launchWhenResumed {
            SalaryPortabilityErrorDialog.newInstance(error)
                .withActions(onRetry, onCancel)
                .show(parentFragmentManager, "ERROR_DIALOG")
        }
    }

    /**
     * Routes the action chosen in the error dialog to its destination.
     */
    private fun navigateErrorAction(errorActionMessage: String, onRetry: () -> Unit) {
        val actionRouter = SalaryPortabilityErrorActionRouter.from(errorActionMessage)
        activity?.navigateToErrorAction(
            actionRouter = actionRouter,
            externalRoutes = externalRoutes,
            onRetry = onRetry
        )
    }

    /**
     * Shows the loading success feedback and, once the animation finishes,
     * invokes the provided callback.
     */
    private fun show2LoadFeedback(callback: (loadingState: LoadingState) -> Unit) {
        // The status bar switches to the gradient start color before the success animation plays.
        activity?.setStatusBarColor(R.attr.ids_color_bg_brand_gradient_start, false)

        // When loading is null (before onViewCreated or after onDestroyView), the callback never
        // runs, so no success screen or account page opens for that state.
        loading?.showSuccess(
            message = getString(R.string.salary_portability_loading_success),
            onDoneAnimation = callback
        )
    }

    /**
     * Either finalises the all salary portability flows or returns to the hub.
     */
    private fun navigateToHubOrFinishFlowAndSetResult() {
        if (createViewModel.validated) {
            activity?.run {
                // The result code is set before finish so the calling activity receives it.
                setResult(5000)
                finish()
                // Called right after finish so this transition replaces the default exit
                // animation.
                overridePendingTransition(
                    R.anim.itimalia_slide_in_left,
                    R.anim.itimalia_slide_out_left
                )
            }
        } else {
            // Without validation, the user goes back to the hub instead of closing with a result.
            activity?.openHub()
        }
    }

    /**
     * Initializes the [ItauAnalytics] instance.
     */
    private fun initAnalytics() {
        activity?.let { provideItauAnalytics(it) }?.let { analytics = it }
    }

    /**
     * Binds the [loading] view.
     */
    private fun bindViews(view: View): View {
        loading = view.findViewById(R.id.salary_portability_fragmentSend_idsLoading)

        return view
    }

    /**
     * Removes views reference.
     *
     * Resets the status bar color.
     */
    private fun clearViews() {
        // Puts back the base status bar color that onCreate and show2LoadFeedback replaced.
        activity?.setStatusBarColor(R.attr.ids_color_bg_base, true)

        analytics = null
        // Dropping the view reference makes later success states skip the animation instead of
        // touching a destroyed view.
        loading = null
    }

    /**
     * Called when the view is destroyed.
     *
     * Clears the analytics and view references.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SUBMIT_TRIGGERED, submitTriggered)
    }

    private companion object {
        const val KEY_SUBMIT_TRIGGERED = "salary_portability_send_submit_triggered"
    }

}
