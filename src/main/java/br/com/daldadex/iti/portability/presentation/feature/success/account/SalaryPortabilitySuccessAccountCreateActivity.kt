/*
 * Fills a result screen from a parcelable passed in the launching intent and lets the user share a
 * PDF that the view model generates. onCreate binds the title, description, list and buttons from
 * that extra, then starts collecting the view model's PDF state. The primary button stores the
 * account value and asks for a PDF. Each loading, success or error state the view model emits then
 * drives the loading overlay, a share intent or an error dialog whose retry calls generatePdf
 * again. Both the header close icon and back return RESULT_OK with a close marker extra.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityAccountData
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.custom.info.SalaryPortabilityBottomSheetInfoView
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorActionRouter
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.error.navigateToErrorAction
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.portability.utils.state.StateCustomError
import br.com.daldadex.iti.portability.utils.state.StateError
import br.com.daldadex.iti.portability.utils.state.StateLoading
import br.com.daldadex.iti.portability.utils.state.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDelayedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.collect

class SalaryPortabilitySuccessAccountCreateActivity : BaseComponentCoreActivity(R.layout.salary_portability_activity_success_account_create), SalaryPortabilityKoinComponent {
    /**
     * Views are looked up on first access, so none may be touched before the layout given to the
     * base class is inflated. Every use goes through ?., so a missing id skips that binding
     * instead of throwing.
     */
    private val textViewTitle by lazy { findViewById<IdsText>(R.id.sp_textView_success_create_title) }
    private val textViewMessage by lazy { findViewById<IdsText>(R.id.sp_textView_success_create_message) }
    private val recyclerAccount by lazy { findViewById<RecyclerView>(R.id.salary_portability_recycler_success_account_info) }
    private val buttonWhyNeedShare by lazy { findViewById<IdsMainButton>(R.id.salary_portability_success_account_btn_secondary) }
    private val buttonShareData by lazy { findViewById<IdsMainButton>(R.id.salary_portability_success_account_btn_primary) }
    private val idsHeaderView by lazy { findViewById<IdsNavigationHeader>(R.id.salary_portability_success_acc_headerView) }
    private val viewLoading by lazy { findViewById<ConstraintLayout>(R.id.constraint_layout_success_loading) }
    private val textViewMessageLoading by lazy { findViewById<IdsText>(R.id.salary_portability_loadingView_message) }

    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()
    /**
     * The cast throws ClassCastException if itauAnalytics() returns any other implementation.
     */
    private val analytics by lazy { itauAnalytics() as ItauAnalytics }

    /**
     * Koin's viewModel delegate keeps this instance across configuration changes, so a PDF request
     * started before a rotation keeps reporting to the new activity.
     */
    private val viewModel: SalaryPortabilitySuccessAccountCreateViewModel by viewModel()
    private val error: SalaryPortabilityError by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.attr.ids_color_bg_base, true)
        // Binding runs before observing, but collection only starts once the activity is resumed,
        // so the order does not change which states are seen.
        loadData()
        observeViewModel()
    }

    private fun loadData() {
        // If the "SUCCESS_CREATE_DATA" extra is absent, nothing is bound: the texts keep their
        // layout values, the buttons and header icon get no listeners, and the creatorStateB event
        // is not sent.
        intent?.extras?.getParcelable<SalaryPortabilitySuccessCreateV0>("SUCCESS_CREATE_DATA")?.apply {
            bindTitles(this)
            bindButtons(this)
            bindList(this)
            analytics.track(SalaryPortabilityAccountData.creatorStateB())
        }
    }

    private fun bindList(data: SalaryPortabilitySuccessCreateV0) {
        recyclerAccount?.apply {
            layoutManager = LinearLayoutManager(this@SalaryPortabilitySuccessAccountCreateActivity)
            // setHasFixedSize(false) lets item changes resize the RecyclerView.
            setHasFixedSize(false)
            // The list rows are built by the view model from only the agency and account values;
            // the other fields of the data object are not shown here.
            val items = viewModel.buildAccountIcons(
                accountValue = data.accountValue,
                agencyValue = data.agencyValue,
                context = this@SalaryPortabilitySuccessAccountCreateActivity
            )
            adapter = IdsSimpleListAdapter(items)
        }
    }

    private fun bindButtons(data: SalaryPortabilitySuccessCreateV0) {
        // Tracks the same opCounter event as onBackPressed, so both close paths report
        // identically.
        idsHeaderView?.setFirstIconClick {
            analytics.track(SalaryPortabilityAccountData.opCounter())
            finishWithCloseAction()
        }

        buttonShareData?.apply {
            text = data.buttonPrimaryText
            // The account value is stored before generatePdf is called, so the value is in place
            // when generation starts. Retries from the error dialogs call only generatePdf and
            // reuse that stored value.
            setOnDelayedClickListener {
                analytics.track(SalaryPortabilityAccountData.shareDataClick())
                viewModel.apply {
                    setAccountValue(data.accountValue)
                    generatePdf()
                }
            }
        }

        buttonWhyNeedShare?.apply {
            text = data.buttonSecondaryText
            setOnDelayedClickListener {
                analytics.track(SalaryPortabilityAccountData.creatorStateA())
                val infoView =
                    SalaryPortabilityBottomSheetInfoView.newInstance(data.modalTitle, data.modalDescription)
                // The "INFO_BOTTOM_TAG" tag identifies this sheet in the fragment manager; each
                // tap shows a new instance.
                infoView.show(supportFragmentManager, "INFO_BOTTOM_TAG")
            }
        }
    }

    private fun bindTitles(data: SalaryPortabilitySuccessCreateV0) {
        textViewTitle?.text = data.title
        textViewMessage?.text = data.description
    }

    private fun observeViewModel() {
        // launchWhenResumed suspends collection while the activity is not resumed, so no dialog or
        // share intent is started in the background. The coroutine is cancelled when the lifecycle
        // is destroyed.
        lifecycleScope.launchWhenResumed {
            viewModel.observePdfState().collect {
                // States other than the four handled ones are ignored.
                when (it) {
                    is StateLoading -> showLoading()
                    is StateSuccess -> sharePdf()
                    is StateCustomError -> {
                        // Closing the dialog hides the overlay. Choosing its action routes through
                        // navigateErrorAction, which may run generatePdf again as a retry.
                        showErrorDialog(
                            error.toHandleError(it.error),
                            action = { hideLoading() },
                            errorAction = { errorAction ->
                                navigateErrorAction(errorAction) {
                                    viewModel.generatePdf()
                                }
                            }
                        )
                    }
                    is StateError -> {
                        // The generate-PDF error title is passed as showFailure's second argument,
                        // which becomes the first argument of buildErrorWithImage for backend
                        // failures.
                        showFailure(
                            it.failure,
                            getString(R.string.salary_portability_generate_pdf_error_title),
                            action = { hideLoading() },
                            errorActionCallback = { errorAction ->
                                navigateErrorAction(errorAction) {
                                    viewModel.generatePdf()
                                }
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showErrorDialog(
        e: SalaryPortabilityHandleError,
        action: () -> Unit,
        errorAction: (String) -> Unit
    ) {
        // onAction gets the action string chosen in the dialog; onClose runs when it is dismissed.
        // Both are supplied by the callers above.
        SalaryPortabilityErrorDialog
            .newInstance(e)
            .withActions(
                onAction = errorAction,
                onClose = action
            ).show(supportFragmentManager, "ERROR_DIALOG")
    }

    private fun navigateErrorAction(errorActionStr: String, action: () -> Unit) {
        // The string is turned into a router value; navigateToErrorAction then uses the external
        // routes and may run the given retry action.
        val router = SalaryPortabilityErrorActionRouter.from(errorActionStr)
        navigateToErrorAction(router, externalRoutes, action)
    }

    private fun showFailure(
        failure: SalaryPortabilityFailure,
        errorAction: String,
        action: () -> Unit,
        errorActionCallback: (String) -> Unit
    ) {
        // Only NoInternet and BackendError open a dialog. Any other failure shows nothing and does
        // not call action, so the overlay is not hidden by this method.
        when (failure) {
            is SalaryPortabilityFailure.NoInternet -> {
                showErrorDialog(
                    error.buildNetworkError(
                        getString(R.string.salary_portability_error_connection_title),
                        getString(R.string.salary_portability_error_connection_subtitle),
                        getString(R.string.salary_portability_error_connection_button_description)
                    ),
                    action,
                    errorActionCallback
                )
            }
            is SalaryPortabilityFailure.BackendError -> {
                // Fixed image and identifier strings are passed through unchanged to the error
                // builder.
                showErrorDialog(
                    error.buildErrorWithImage(
                        errorAction,
                        getString(R.string.salary_portability_cancel_request_subtitle),
                        getString(R.string.salary_portability_error_connection_button_description),
                        "erro_lapis_quebrado",
                        "ERROR_PORTABILITY_GENERATE_PDF"
                    ), action, errorActionCallback
                )
            }
            else -> Unit
        }
    }

    /**
     * The overlay is hidden before launching so it is not left showing behind the share target.
     */
    private fun sharePdf() {
        hideLoading()
        val intent = viewModel.createPdfIntent(this)

        try {
            // An exception from startActivity, for example when no activity resolves the intent,
            // is only logged and the screen stays as it is.
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("pdf", e.message.toString())
        }

        // clearPdfFile runs whether or not startActivity succeeded, right after it returns.
        viewModel.clearPdfFile()
    }

    private fun showLoading() {
        // The message is reset on every loading state, so it always shows the PDF-generation text.
        textViewMessageLoading?.text = getString(R.string.salary_portability_generate_pdf_loading_message)
        viewLoading?.showView()
    }

    private fun hideLoading() {
        viewLoading?.hideView()
    }

    private fun finishWithCloseAction() {
        val intent = Intent()
        // The caller can read "BTN_ACTION" = "BTN_CLOSE_ACTION" from the result to tell that the
        // screen was closed rather than left another way.
        intent.putExtra("BTN_ACTION", "BTN_CLOSE_ACTION")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * super.onBackPressed is not called; finishing is left to finishWithCloseAction, so back
     * always sets the close result first.
     */
    override fun onBackPressed() {
        analytics.track(SalaryPortabilityAccountData.opCounter())
        finishWithCloseAction()
    }

    companion object
}
