/*
 * Shows a screen where the user confirms a contestation of a salary portability request whose id
 * arrives in the launching intent, then submits it through the view model. onCreate reads that id,
 * tracks the screen view, fills the benefit list, wires the back and continue controls, and starts
 * collecting the view model's state. Each collected state drives the loading overlay, the status
 * bar color, the success flow or an error dialog. Error dialog actions can resubmit the same
 * request, and closing a dialog leaves the screen. The request id and the loading view are shared
 * by these steps.
 */
package br.com.daldadex.iti.portability.presentation.feature.contestation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityContestationAnalytics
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
import br.com.daldadex.iti.portability.presentation.extensions.applyButtonSpacing
import br.com.daldadex.iti.portability.presentation.extensions.registerSuccessLauncher
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.portability.presentation.feature.contestation.state.ContestationActionUiState
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessFactory
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.daldadex.ids.components.IdsLoading
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.utils.LoadingState
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SalaryPortabilityContestationActivity :
    BaseComponentCoreActivity(R.layout.activity_salary_portability_contestation),
    SalaryPortabilityKoinComponent {

    /**
     * Remains null when the intent carries no such extra; submitContestation then does nothing, so
     * tapping continue triggers only the analytics event.
     */
    private var requestId: String? = null

    /**
     * Unlike the other views this one is typed non-null, so applyBaseStyle, showLoading and
     * showLoadingSuccess use it without a null check.
     */
    private val loading: IdsLoading by lazy {
        findViewById(R.id.salary_portability_activityContestation_loading)
    }
    private val navHeader: IdsNavigationHeader? by lazy {
        findViewById(R.id.salary_portability_activityContestation_navHeader)
    }
    private val continueButton: IdsFixedButtonLayout? by lazy {
        findViewById(R.id.salary_portability_activityContestation_fixedButton)
    }
    private val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.salary_portability_activityContestation_recyclerView)
    }
    private val linearLayout: LinearLayoutCompat? by lazy {
        findViewById(
            R.id.salary_portability_activityContestation_linearLayout,
        )
    }

    /**
     * Resolved lazily on the first track call in onCreate; the cast throws ClassCastException if
     * provideAnalytics returns a different type.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics() as ItauAnalytics }
    private val successFactory by inject<SalaryPortabilitySuccessFactory>()
    private val error: SalaryPortabilityError by inject()
    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()

    private val viewModel: SalaryPortabilityContestationViewModel by viewModel()

    /**
     * Built during construction, before onCreate runs; when the user exits the success flow it
     * opens the hub.
     */
    private val resultLauncher =
        registerSuccessLauncher(
            onExit = { this.openHub() },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString yields null when the extras are missing or the key is absent.
        this.requestId = intent?.extras?.getString("SALARY_PORTABILITY_REQUEST_ID")
        analytics.track(SalaryPortabilityContestationAnalytics.screenState())
        setupRecyclerView()
        setupHeaderAndButton()
        observeViewModel()
        // Starts the screen in its idle look: loading hidden and base status bar color.
        applyBaseStyle()
    }

    private fun setupRecyclerView() {
        recyclerView?.run {
            // Vertical and not reversed, so items appear in the order buildBenefitIcons returns
            // them.
            layoutManager = LinearLayoutManager(this@SalaryPortabilityContestationActivity, LinearLayoutManager.VERTICAL, false)
            val items = viewModel.buildBenefitIcons(this@SalaryPortabilityContestationActivity)
            adapter = IdsSimpleListAdapter(items)
        }
    }

    private fun setupHeaderAndButton() {
        // Routes through onBackPressed, so a header back tap also records the back-click event.
        navHeader?.setOnBackClick {
            onBackPressed()
        }
        continueButton?.run {
            // Only the secondary button of the fixed layout submits; tracking happens before the
            // request is sent.
            secondaryButton.setOnClickListener {
                analytics.track(SalaryPortabilityContestationAnalytics.continueClick())
                submitContestation()
            }
            // The spacing depends on the button's measured height, so wait for a layout pass if needed.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                linearLayout?.applyButtonSpacing(this@SalaryPortabilityContestationActivity, measuredHeight)
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing the listener on its first call applies the spacing exactly
                            // once, even if the button is laid out again later.
                            view.removeOnLayoutChangeListener(this)
                            linearLayout?.applyButtonSpacing(this@SalaryPortabilityContestationActivity, measuredHeight)
                        }
                    },
                )
            }
        }
    }

    private fun observeViewModel() {
        // Collection is suspended while the activity is not resumed and continues when it returns
        // to the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                processSubmitContestation(state)
            }
        }
    }

    private fun processSubmitContestation(state: ContestationActionUiState) {
        when (state) {
            // Idle needs no UI change.
            ContestationActionUiState.Idle -> Unit
            ContestationActionUiState.Loading ->
                showLoading()

            is ContestationActionUiState.Success -> showLoadingSuccess {
                successFactory.launch(
                    launcher = resultLauncher,
                    model = successFactory.createContestationSuccess(state.message),
                )
            }
            is ContestationActionUiState.CustomError -> {
                // Hides the loading overlay and restores the base status bar before the dialog
                // appears.
                applyBaseStyle()
                // Closing the dialog leaves the screen, while an action click routes by its key
                // and offers resubmission as the retry.
                showError(
                    expectedError = error.toHandleError(error = state.error),
                    onReload = { closeScreen() },
                    onActionClick = { action ->
                        showErrorAction(action) { submitContestation() }
                    },
                )
            }

            is ContestationActionUiState.GenericError ->
                handleFailure(
                    failure = state.failure,
                    title = getString(R.string.sp_contestation_error_title),
                    onReload = { closeScreen() },
                    onActionClick = { action ->
                        showErrorAction(action) { submitContestation() }
                    },
                )
        }
    }

    private fun submitContestation() {
        // Passes the captured non-null value; the view model is not called at all without an id.
        requestId?.let { viewModel.submitContestationSalaryPortability(requestId = it) }
    }

    private fun applyBaseStyle() {
        loading.gone()
        setStatusBarColor(
            color = R.attr.ids_color_bg_base,
            isLightStatusBar = true,
        )
    }

    private fun showLoading() {
        analytics.track(SalaryPortabilityLoadingAnalytics.contestLoadingState())
        loading.visible()
        // startLoading shows the given message while the request runs; the status bar switches to
        // the brand color below.
        loading.startLoading(getString(R.string.salary_portability_contestation_loading))
        setStatusBarColor(
            color = R.attr.ids_color_bg_brand_primary,
            isLightStatusBar = true,
        )
    }

    /**
     * The callback receives the LoadingState once the finish animation completes, which is when
     * processSubmitContestation launches the success flow.
     */
    private fun showLoadingSuccess(onAnimationEnd: (LoadingState) -> Unit) {
        setStatusBarColor(
            color = R.attr.ids_color_bg_brand_gradient_start,
            isLightStatusBar = true,
        )
        loading.finishLoading(
            message = getString(R.string.salary_portability_loading_success),
            onAnimationEnd = onAnimationEnd,
        )
    }

    /**
     * Uses the overridden onBackPressed, so closing from an error dialog is also tracked as a back
     * click.
     */
    private fun closeScreen() {
        onBackPressed()
    }

    private fun handleFailure(
        failure: SalaryPortabilityFailure,
        title: String,
        errorKey: String = "erro_dinheiro_entrando",
        onReload: () -> Unit,
        onActionClick: (String) -> Unit,
    ) {
        // Runs before every branch, so the loading overlay is hidden even for NoAction.
        applyBaseStyle()
        when (failure) {
            is SalaryPortabilityFailure.NoInternet -> {
                showError(
                    expectedError = error.buildNetworkError(
                        title = getString(R.string.salary_portability_error_connection_title),
                        message = getString(R.string.salary_portability_error_connection_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                    ),
                    onReload = onReload,
                    onActionClick = onActionClick,
                )
            }

            is SalaryPortabilityFailure.BackendError -> {
                showError(
                    expectedError = error.buildErrorWithImage(
                        title = title,
                        message = getString(R.string.salary_portability_cancel_request_subtitle),
                        btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                        errorImage = errorKey,
                    ),
                    onReload = onReload,
                    onActionClick = onActionClick,
                )
            }
            // No dialog is shown; the restyle repeats what the first call in this method already
            // did.
            SalaryPortabilityFailure.NoAction -> {
                applyBaseStyle()
            }
        }
    }

    private fun showError(
        expectedError: SalaryPortabilityHandleError,
        onReload: () -> Unit,
        onActionClick: (String) -> Unit,
    ) {
        // Deferring until resumed avoids showing the dialog fragment after the activity has saved
        // its state, which would throw IllegalStateException.
        lifecycleScope.launchWhenResumed {
            SalaryPortabilityErrorDialog.newInstance(expectedError)
                .withActions(
                    onAction = onActionClick,
                    onClose = onReload,
                )
                .show(supportFragmentManager, "ERROR_DIALOG")
        }
    }

    private fun showErrorAction(
        action: String,
        onTryAgain: () -> Unit,
    ) {
        // The action string is mapped to a router value; onTryAgain lets that route resubmit the
        // contestation.
        navigateToErrorAction(SalaryPortabilityErrorActionRouter.from(action), externalRoutes, onTryAgain)
    }

    override fun onBackPressed() {
        // The event is tracked after super runs, so it is still recorded when the activity is
        // finishing.
        super.onBackPressed()
        analytics.track(SalaryPortabilityContestationAnalytics.backClick())
    }

    companion object
}
