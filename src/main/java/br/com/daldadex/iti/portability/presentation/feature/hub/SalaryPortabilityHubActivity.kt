/*
 * Shows the salary portability hub. On create and on each new intent it asks the view model to
 * fetch the hub, then collects two state flows, one for the hub and one for PDF generation, and
 * switches the screen between a loading layout and the content group. A successful hub builds a
 * RecyclerView adapter whose card buttons route by a type string either to other screens or to PDF
 * generation. A generated PDF is opened through an intent. Errors become dialogs shown once the
 * activity is resumed, and their default action runs through the error action router with a retry
 * of the hub fetch or of the PDF generation.
 */
package br.com.daldadex.iti.portability.presentation.feature.hub

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityHubAnalytics
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubListVO
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.navigation.openCancellation
import br.com.daldadex.iti.portability.navigation.openContestation
import br.com.daldadex.iti.portability.navigation.openCreate
import br.com.daldadex.iti.portability.navigation.openInformalTips
import br.com.daldadex.iti.portability.navigation.openIntroductionAndFinish
import br.com.daldadex.iti.portability.presentation.custom.SalaryPortabilityHeaderView
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorActionRouter
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.error.navigateToErrorAction as runErrorAction
import br.com.daldadex.iti.portability.presentation.extensions.setupHeader
import br.com.daldadex.iti.portability.presentation.feature.hub.state.FetchHubUiState
import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getViewCoordinateY
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.invisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSingleClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.unblockScreen
import com.daldadex.ids.components.IdsText
import com.elrerix.itibutton.ItiButton
import java.io.File
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalaryPortabilityHubActivity : BaseComponentCoreActivity(R.layout.activity_salary_portability_hub),
    SalaryPortabilityKoinComponent {

    /**
     * Views are looked up lazily on first access, so nothing may touch them before the layout is
     * inflated; all use starts in onCreate after super.onCreate. A missing id makes the non-null
     * cast throw on first access.
     */
    private val recyclerView by lazy { findViewById<View>(R.id.salary_portability_hubActivity_recyclerView) as RecyclerView }
    private val headerView by lazy { findViewById<View>(R.id.phSalaryPortabilityHeader) as SalaryPortabilityHeaderView }
    private val titleView by lazy { findViewById<View>(R.id.text_view_hub_title) as AppCompatTextView }
    private val continueButton by lazy { findViewById<View>(R.id.btnSalaryPortabilityContinue) as ItiButton }

    private val loadingLayout by lazy { findViewById<View>(R.id.salary_portability_hub_loading) as ConstraintLayout }
    /**
     * Unlike the other views these two are nullable, and showLoading reaches them only through
     * safe calls, so a layout without them just skips the text.
     */
    private val loadingTitle: IdsText? by lazy { findViewById<IdsText>(R.id.salary_portability_loadingView_title) }
    private val loadingMessage: IdsText? by lazy { findViewById<IdsText>(R.id.salary_portability_loadingView_message) }
    private val hubGroup by lazy { findViewById<View>(R.id.group_hub) as ConstraintLayout }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.sp_nested_scroll_hub) }
    private val continueContainer by lazy { findViewById<View>(R.id.sp_constraintLayout_button_continue) as ConstraintLayout }

    private val viewModel: SalaryPortabilityHubViewModel by viewModel()

    private val error by inject<SalaryPortabilityError>()
    private val externalRoutes by inject<SalaryPortabilityExternalRoutes>()
    /**
     * The provided analytics is cast to ItauAnalytics; if it is another type, the cast throws on
     * the first track call.
     */
    private val analytics by lazy { provideAnalytics() as ItauAnalytics }

    /**
     * The observers start before onExit triggers the first fetch, so the hub's Loading and result
     * states are emitted while collection is already running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeaderView()
        setupAccessibility()
        setActions()
        setupObservers()
        onExit()
    }

    private fun setupObservers() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow is
        // active, so a second collect in the same block would not start while the first is
        // running; launchWhenCreated cancels both on destroy.
        lifecycleScope.launchWhenCreated {
            viewModel.getHubUiState.collect {
                processFetchHub(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.getPdfState.collect {
                processPdfState(it)
            }
        }
    }

    private fun processPdfState(state: SalaryPortabilityPdfState) {
        when (state) {
            is SalaryPortabilityPdfState.CustomError -> {
                // Closing the dialog returns to the hub content, and the default action passes
                // generatePdf as the retry handed to the router.
                showError(error.toHandleError(state.error), { showContent() }, { path -> navigateToErrorAction(path) { viewModel.generatePdf() } })
            }
            is SalaryPortabilityPdfState.GenericError -> {
                // Reuses the connection-failure dialogs with the PDF title and a different icon
                // from showFailure's default.
                showFailure(
                    failure = state.failure,
                    title = getString(R.string.salary_portability_generate_pdf_error_title),
                    icon = "erro_lapis_quebrado",
                    onNavigate = { showContent() },
                    onDefaultError = { path -> navigateToErrorAction(path) { viewModel.generatePdf() } }
                )
            }
            SalaryPortabilityPdfState.Idle -> { }
            SalaryPortabilityPdfState.Loading -> {
                // Passing a message makes showLoading show the loading title and message, unlike
                // the hub fetch, which passes null.
                showLoading(getString(R.string.salary_portability_generate_pdf_loading_message))
            }
            is SalaryPortabilityPdfState.Success -> {
                openPdf(state.file)
            }
        }
    }

    /**
     * Converts the action string from the dialog into a router action and hands it, with the
     * external routes and the retry callback, to the shared error runner.
     */
    private fun navigateToErrorAction(errorAction: String, onLoading: () -> Unit) {
        val action = SalaryPortabilityErrorActionRouter.from(errorAction)
        runErrorAction(action, externalRoutes, onLoading)
    }

    /**
     * Content is restored before the intent starts, so the loading layout does not stay on screen
     * if no app can open the file. In that case startActivity throws, for example
     * ActivityNotFoundException, and the exception is only logged under the tag "pdf".
     */
    private fun openPdf(path: File) {
        showContent()
        val intent = viewModel.createPdfIntent(this, path)
        try {
            startActivity(intent)
        } catch (error: Exception) {
            Log.d("pdf", error.message.toString())
        }
    }

    /**
     * In both error cases "navigate home" closes the hub, and the default action retries the hub
     * fetch through onExit.
     */
    private fun processFetchHub(state: FetchHubUiState) {
        when (state) {
            is FetchHubUiState.CustomError -> {
                showError(
                    error = error.toHandleError(state.error),
                    onNavigateHome = ::processCloseAction,
                    onDefaultError = { path -> navigateToErrorAction(path) { onExit() } }
                )
            }
            is FetchHubUiState.GenericError -> {
                showFailure(
                    failure = state.failure,
                    title = getString(R.string.sp_hub_failure_connection_erro),
                    onNavigate = ::processCloseAction,
                    onDefaultError = { path -> navigateToErrorAction(path) { onExit() } }
                )
            }
            FetchHubUiState.Idle -> {
                // do nothing
            }
            FetchHubUiState.Loading -> {
                showLoading(null)
            }
            // The hub finishes after opening the create flow, so pressing back there does not
            // return to it.
            FetchHubUiState.NavigateToCreate -> {
                openCreate()
                finish()
            }
            FetchHubUiState.ShowIntroduction -> {
                openIntroductionAndFinish()
            }
            is FetchHubUiState.Success -> {
                setupPortabilityHub(state.data)
            }
        }
    }

    /**
     * Each success tracks the hub analytics again and replaces the whole adapter, so the list is
     * rebuilt and never merged.
     */
    private fun setupPortabilityHub(data: SalaryPortabilityHubListVO) {
        analytics.track(SalaryPortabilityHubAnalytics.hubState())
        recyclerView.adapter = SalaryPortabilityHubAdapter(
            portabilityHubList = data.hubData,
            buttonActionClickListener = ::cardButtonActionClickListener,
            onViewHaveFocusListener = ::scrollToViewWhenHaveAccessibilityFocus
        )
        showContent()
    }

    /**
     * The value received is used as an adapter position for findViewByPosition. If that item is
     * not laid out the view is null and nothing happens, and runCatching swallows any exception.
     * Otherwise scrollY is animated to the item's Y coordinate over 500 ms, for example from 0 to
     * 1200 when the item sits at y=1200.
     */
    private fun scrollToViewWhenHaveAccessibilityFocus(viewId: Int) {
        runCatching {
            val view = recyclerView.layoutManager?.findViewByPosition(viewId)
            view?.let {
                val scrollTo = it.getViewCoordinateY().toInt()
                ObjectAnimator.ofInt(scrollView, "scrollY", scrollTo).setDuration(500).start()
            }
        }
    }

    /**
     * The content views are made invisible, not hidden, so they keep their layout space while
     * loading. The given text goes into loadingMessage, and loadingTitle is only shown; with null
     * both are hidden. The initial-loading analytics event fires for PDF loading too.
     */
    private fun showLoading(title: String?) {
        analytics.track(SalaryPortabilityHubAnalytics.initialLoadingState())
        setStatusBarColor(R.color.itimalia_white)
        headerView.invisible()
        continueContainer.invisible()
        hubGroup.invisible()
        title?.let {
            loadingMessage?.text = it
            loadingTitle?.show()
            loadingMessage?.show()
        } ?: run {
            loadingTitle?.hide()
            loadingMessage?.hide()
        }
        loadingLayout.show()
    }

    /**
     * Cards are matched on exact type strings, and a null or unknown type does nothing.
     * generatePdf takes no arguments, so the request id must be stored on the view model before it
     * is called.
     */
    private fun cardButtonActionClickListener(type: String?, requestId: String?) {
        when (type) {
            "salario_informal" -> {
                openInformalTips()
            }
            "compartilhar_conta" -> {
                analytics.track(SalaryPortabilityHubAnalytics.csDataHubAction())
                viewModel.setRequestId(requestId)
                viewModel.generatePdf()
            }
            "contestar_pedido" -> {
                openContestation(requestId)
            }
            "cancelar" -> {
                openCancellation(requestId)
            }
            else -> {}
        }
    }

    /**
     * The left icon goes through onBackPressed, so the header back button gets the same tracking
     * and task-root handling as the system back.
     */
    private fun setupHeaderView() {
        headerView.apply {
            setupHeader(this@SalaryPortabilityHubActivity, null)
            setOnIconLeftClickListener { onBackPressed() }
            setOnIconRightClickListener { openFaq() }
            setHeaderBackgroundRes(R.color.itimalia_white_off)
            setStatusBarColor(R.color.itimalia_white_off)
        }
    }

    private fun setupAccessibility() {
        titleView.setAccessibility()
    }

    /**
     * Every new intent triggers a fresh hub fetch; the new intent itself is not read or stored
     * with setIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onExit()
    }

    /**
     * When the hub is the task root, the default back would finish it with nothing beneath, so it
     * routes to home explicitly and finishes.
     */
    override fun onBackPressed() {
        analytics.track(SalaryPortabilityHubAnalytics.backHubAction())
        if (isTaskRoot) {
            exitToHomeOnBack()
            return
        }
        super.onBackPressed()
    }

    /**
     * The screen is unblocked on every resume; openFaq does the same before leaving.
     */
    override fun onResume() {
        super.onResume()
        unblockScreen()
    }

    /**
     * Exact reverse of showLoading, restoring the content status bar colour that setupHeaderView
     * also uses.
     */
    private fun showContent() {
        setStatusBarColor(R.color.itimalia_white_off)
        loadingLayout.hide()
        headerView.show()
        continueContainer.show()
        hubGroup.show()
    }

    private fun openFaq() {
        unblockScreen()
        val context = this
        analytics.track(SalaryPortabilityHubAnalytics.faqHubAction())
        externalRoutes.openRequest(context, getString(R.string.salary_portability_faq_redirect))
    }

    /**
     * Used as the error dialogs' navigate-home action; its body is the same as exitToHomeOnBack.
     */
    private fun processCloseAction() {
        externalRoutes.exitToHome(this)
        finish()
    }

    private fun exitToHomeOnBack() {
        externalRoutes.exitToHome(this)
        finish()
    }

    /**
     * Clears any earlier company selection before the create flow starts. Unlike NavigateToCreate,
     * the hub stays in the back stack here.
     */
    private fun setActions() {
        continueButton.setOnSingleClickListener {
            SalaryPortabilityRequestHelper.clearCompanySelection()
            analytics.track(SalaryPortabilityHubAnalytics.requestHubAction())
            openCreate()
        }
    }

    /**
     * Despite its name this only refetches the hub; it is called from onCreate, from onNewIntent
     * and as the retry of hub errors.
     */
    private fun onExit() {
        viewModel.fetchHub()
    }

    /**
     * launchWhenResumed holds the dialog until the activity is resumed, so the fragment
     * transaction is not committed while the activity is stopped. Each call adds a new dialog
     * under the tag "ERROR_DIALOG", and existing ones are not checked.
     */
    private fun showError(error: SalaryPortabilityHandleError, onNavigateHome: (() -> Unit), onDefaultError: (String) -> Unit) {
        lifecycleScope.launchWhenResumed {
            SalaryPortabilityErrorDialog.newInstance(error)
                .withActions(onDefaultError, onNavigateHome)
                .show(supportFragmentManager, "ERROR_DIALOG")
        }
    }

    /**
     * BackendError builds an image dialog from the given title and icon with the cancel-request
     * subtitle. NoInternet ignores both and uses the connection title and message. NoAction just
     * restores the content, and any other failure leaves the screen unchanged.
     */
    private fun showFailure(
        failure: SalaryPortabilityFailure,
        title: String,
        icon: String = "erro_dinheiro_entrando",
        onNavigate: () -> Unit,
        onDefaultError: (String) -> Unit
    ) {
        when (failure) {
            is SalaryPortabilityFailure.BackendError -> {
                error.buildErrorWithImage(
                    title,
                    getString(R.string.salary_portability_cancel_request_subtitle),
                    getString(R.string.salary_portability_error_connection_button_description),
                    icon
                ).also {
                    showError(it, onNavigate, onDefaultError)
                }
            }
            is SalaryPortabilityFailure.NoInternet -> {
                error.buildNetworkError(
                    title = getString(R.string.salary_portability_error_connection_title),
                    message = getString(R.string.salary_portability_error_connection_subtitle),
                    btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description)
                ).also {
                    showError(it, onNavigate, onDefaultError)
                }
            }
            SalaryPortabilityFailure.NoAction -> { showContent() }
            else -> {}
        }
    }

    companion object
}
