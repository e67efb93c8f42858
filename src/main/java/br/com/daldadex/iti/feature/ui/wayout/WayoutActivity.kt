/*
 * Hosts one onboarding step: it reads the onboarding id, password and under-age flag from the
 * launching intent and passes them to WayoutViewModel, then maps each emitted WayoutViewState to a
 * screen action. These actions are starting the camera flow, showing a loading fragment, opening
 * the onboarding route, or finishing and leaving through the external routes. Camera results and
 * loading or exit-dialog callbacks return here and are forwarded to the view model, which closes
 * the loop. A back press while the loading fragment is resumed opens the exit dialog instead of
 * leaving.
 */
package br.com.daldadex.iti.feature.ui.wayout

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.type.AccountValidationFlowType
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.temp.views.exitdialog.ExitFlowDialog
import br.com.daldadex.iti.feature.ui.loading.LoadingActionListener
import br.com.daldadex.iti.feature.ui.loading.LoadingFragment
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addFragment
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.wayout.init.Wayout
import br.com.daldadex.iti.wayout.routes.WayoutFlowListener
import com.elrerix.core.extensions.exhaustive
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.Koin
import org.koin.core.component.get

internal class WayoutActivity :
    BaseComponentCoreActivity(),
    OnboardComponent,
    WayoutFlowListener,
    LoadingFragment.LoadingResultListener,
    ExitFlowDialog.ExitDialogListener {

    /**
     * Resolved on first use through get, which reads from the container returned by the getKoin
     * override below.
     */
    private val onboardRoute: OnboardRoute by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<OnboardRoute>()
    }
    private val onboardExternalRoutes: OnboardExternalRoutes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<OnboardExternalRoutes>()
    }
    private val exitDialog: ExitFlowDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ExitFlowDialog>()
    }
    private val viewModel: WayoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Stays null until the first Loading state, so LoadingSuccess or LoadingFailure arriving
     * earlier are dropped by the safe calls.
     */
    private var loadingListener: LoadingActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_onboarding_wayout)
        // A missing extra gives null here, and toString() below then passes the text "null" rather
        // than failing.
        val activationCode = intent.getStringExtra("ONBOARDING_ID_EXTRA")
        val password = intent.getStringExtra("ONBOARDING_PASS_EXTRA")
        val underAge =
            intent.getBooleanExtra("ONBOARDING_UNDER_AGE_EXTRA", false)
        viewModel.setOnboarding(
            onboardingId = activationCode.toString(),
            onboardPassword = password.toString(),
            isMinorAge = underAge
        )
        // The observer and the dialog listener are registered before the view model is asked to
        // fetch tips and show the camera, so states those calls produce have a receiver.
        observeViewState()
        setupExitDialog()
        viewModel.fetchWayoutTips(ArrayList(resources.getStringArray(R.array.ob_wayout_tips).asList()))
        viewModel.showCamera(this)
    }

    override fun onBackPressed() {
        // The tag must match the one used in showLoadingFragment; a missing fragment yields null,
        // which the == true check treats as not loading.
        val isLoading = supportFragmentManager.findFragmentByTag(
                "ONBOARDING_LOADING_FRAGMENT_TAG"
            )?.isResumed == true
        if (isLoading) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(this) { viewState ->
            when (viewState) {
                is WayoutViewState.WayoutSuccess -> {
                    // On success the wayout is submitted first, then the onboarding route is
                    // opened on top.
                    retryLoading()
                    openOnboardRoute()
                }
                is WayoutViewState.Loading -> showLoadingFragment(viewState)
                is WayoutViewState.LoadingSuccess -> loadingListener?.onLoadingSuccess()
                is WayoutViewState.LoadingFailure -> {
                    loadingListener?.onLoadingFailure(viewState.cause)
                }
                is WayoutViewState.WayoutFlowCanceled -> {
                    finishAndNavigateExternal()
                }
                is WayoutViewState.Camera -> {
                    startActivity(
                        Wayout.createRoutes().createIntent(this, viewState.wayoutFlow)
                    )
                }
            }.exhaustive
        }
    }

    private fun retryLoading() {
        viewModel.submitWayout()
    }

    private fun openOnboardRoute() {
        startActivity(onboardRoute.buildIntent(this))
    }

    private fun showLoadingFragment(loading: WayoutViewState.Loading) {
        // The returned listener is kept so later loading results reach the same fragment; the cast
        // below assumes it is also a Fragment.
        loadingListener = LoadingFragment.newInstance(
            tipsList = loading.tipsList,
            accountValidationFlowType = AccountValidationFlowType.WAYOUT.name
        )
        addFragment(
            this,
            loadingListener as Fragment,
            R.id.ob_wayout_frame_container,
            "ONBOARDING_LOADING_FRAGMENT_TAG"
        )
    }

    private fun setupExitDialog() {
        exitDialog.setViewModel(ExitFlowDialog.ExitFlowDialogVO())
        exitDialog.setListener(this)
    }

    private fun finishAndNavigateExternal() {
        // The activity finishes before the external route opens, so it is not left in the back
        // stack.
        finish()
        onboardExternalRoutes.openExternal(context = this)
    }

    private fun showExitDialog() {
        // Repeated back presses while loading would otherwise try to show the same dialog instance
        // again.
        if (!exitDialog.isAdded) {
            exitDialog.show(supportFragmentManager, exitDialog.javaClass.name)
        }
    }

    /**
     * Camera flow results arrive as a string map and go to the view model unchanged.
     */
    override fun onCameraResult(cameraResultMap: Map<String, String>) {
        viewModel.onCameraResults(cameraResultMap)
    }

    override fun onLoadingRetry() {
        viewModel.cancelWayout()
    }

    override fun onSecondaryClick() {
        viewModel.showWayoutSuccess()
    }

    override fun onExitRequested() {
        viewModel.cancelWayout()
    }

    override fun onDismiss() {
        exitDialog.dismiss()
    }

    override fun onExit() {
        finishAndNavigateExternal()
    }

    /**
     * Chooses OnboardComponent's implementation for getKoin, so every get call in this class
     * resolves from it.
     */
    override fun getKoin(): Koin = super<OnboardComponent>.getKoin()
}
