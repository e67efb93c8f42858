/*
 * Drives an identity-validation screen with two photo steps, one for the minor and one for the
 * responsible person. Header and button clicks go to the view model, which answers through two
 * streams. The actions stream starts a Wayout intent, goes back or closes. The view-state stream
 * shows loading, passes results to the loading fragment, or opens the success or fraud screen.
 * Camera results from onCameraResult go back to the view model. While the tagged LoadingFragment
 * is resumed, a back press opens the exit dialog instead of leaving.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.type.AccountValidationFlowType
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.temp.views.DirectionFlowButton
import br.com.daldadex.iti.feature.temp.views.exitdialog.ExitFlowDialog
import br.com.daldadex.iti.feature.ui.loading.LoadingActionListener
import br.com.daldadex.iti.feature.ui.loading.LoadingFragment
import br.com.daldadex.iti.feature.ui.util.highlightSubstring
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.wayout.init.Wayout
import br.com.daldadex.iti.wayout.routes.WayoutFlowListener
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class IdentityValidationActivity :
    BaseComponentCoreActivity(),
    OnboardComponent,
    WayoutFlowListener,
    LoadingFragment.LoadingResultListener,
    ExitFlowDialog.ExitDialogListener {

    /**
     * Assigned only in showLoading; before that, the safe calls silently drop Error and
     * LoadingSuccess states.
     */
    private var loadingListener: LoadingActionListener? = null

    private val onboardRoute: OnboardRoute by inject()
    private val onboardExternalRoutes: OnboardExternalRoutes by inject()
    private val exitFlowDialog: ExitFlowDialog by inject()

    private val viewModel: IdentityValidationViewModel by viewModel()

    private val headerView: ItiHeaderView by lazy { findViewById(R.id.header_identity_validation) }
    private val validationTitle: TextView by lazy { findViewById(R.id.tv_identity_validation_title) }
    private val validationTip: TextView by lazy { findViewById(R.id.tv_validation_tip) }
    private val minorPersonFlowButton: DirectionFlowButton by lazy { findViewById(R.id.button_minor_flow) }
    private val responsiblePersonFlowButton: DirectionFlowButton by lazy { findViewById(R.id.button_responsible_flow) }
    private val groupedViews: Group by lazy { findViewById(R.id.group_identity_validation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any lazy view property is read, because each findViewById
        // runs on first access.
        setContentView(R.layout.ob_activity_indentity_validation)

        setStatusBarColor(R.color.white_F9F9F9)

        configureHeader()
        setupExitDialog()
        observeActions()
        observeViewState()

        // The observers are attached first, so states the view model emits in response to these
        // calls reach this activity.
        viewModel.updateDocumentStatus()
        viewModel.trackIntroductionView()
    }

    override fun onBackPressed() {
        // A missing fragment gives null, which falls into the else branch, as does a fragment that
        // is added but not resumed. Only true opens the exit dialog.
        when (supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG)?.isResumed) {
            true -> showExitDialogFromBack()
            else -> super.onBackPressed()
        }
    }

    private fun configureHeader() {
        // The back icon does not finish directly. The view model emits a Back action, and
        // observeActions routes it to onBackPressed.
        headerView.setup(
            iconLeftInfo = IconInfo(
                icon = headerView.getString(R.string.itimalia_icon_back_left),
                contentDescription = headerView.getString(R.string.ob_header_back_accessibility),
                action = {
                    viewModel.trackIntroductionContinue()
                    viewModel.onBackClicked()
                },
                color = R.color.black_dark_2A2A2A
            ),
            titleLabel = headerView.getString(R.string.ob_wayout_identification_necessary_data),
            iconRightInfo = IconInfo(
                icon = headerView.getString(R.string.itimalia_icon_close),
                contentDescription = headerView.getString(R.string.ob_header_close_accessibility),
                action = {
                    viewModel.trackIntroductionTap()
                    showExitDialog()
                },
                color = R.color.black_dark_2A2A2A
            )
        )

        InstrumentationCallbacks.setOnClickListenerCalled(minorPersonFlowButton) {
            viewModel.trackMinorPhotosStart()
            viewModel.startMinorFlow()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(responsiblePersonFlowButton) {
            viewModel.trackResponsiblePhotosStart()
            viewModel.startResponsibleFlow()
        }

        val labelText = validationTip.getString(R.string.ob_wayout_identity_validation_tip_label)
        val descriptionText = validationTip.getString(R.string.ob_wayout_identity_validation_tip_description)
        // The label comes first, followed by one space, so the label always occupies indices 0
        // until labelText.length of fullText.
        val fullText = "$labelText $descriptionText"

        // The highlighted result is copied into a new SpannableString before the color span is
        // added. With a 5-character label, the color covers indices 0 to 4 and stops before the
        // space at index 5.
        val spannableString = fullText.highlightSubstring(labelText).let { spannable ->
            SpannableString(spannable).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(validationTip.context, R.color.california_FF4B8D)),
                    0,
                    labelText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        validationTip.text = spannableString

        validationTitle.setAccessibilityHeading()
    }

    private fun setupExitDialog() {
        exitFlowDialog.setViewModel(ExitFlowDialog.ExitFlowDialogVO())
        // This activity receives the dialog callbacks (onExit, onDismiss).
        exitFlowDialog.setListener(this)
    }

    private fun observeActions() {
        // Each action is handled once per emission. Back reuses the activity's own back logic, and
        // Close finishes before routing externally.
        viewModel.actions.observeNonNull(this) { action ->
            when (action) {
                is IdentityValidationAction.StartWayout -> {
                    // The flow chosen by the view model (minor or responsible) is carried in the
                    // action and passed straight to the Wayout route builder.
                    val intent = Wayout.createRoutes().createIntent(
                        this,
                        action.wayoutFlow
                    )
                    startActivity(intent)
                }

                is IdentityValidationAction.Back -> {
                    onBackPressed()
                }

                is IdentityValidationAction.Close -> {
                    closeFlow()
                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(this) {
            when (it) {
                is IdentityValidationViewState.Success -> navigateToSuccess()
                is IdentityValidationViewState.Error -> {
                    // Only the cause is forwarded, wrapped in a new Throwable, so the loading
                    // fragment can show its failure state.
                    loadingListener?.onLoadingFailure(Throwable(it.cause))
                }
                is IdentityValidationViewState.Fraud -> navigateToFraud()
                is IdentityValidationViewState.Loading -> showLoading()
                is IdentityValidationViewState.LoadingSuccess -> loadingListener?.onLoadingSuccess()
            }
        }
        // A true value marks the minor step as complete and disables the button, so the flow
        // cannot be started again. A false value does not re-enable it.
        viewModel.minorSelected.observeNonNull(this) {
            minorPersonFlowButton.configure(
                flowTitle = getString(R.string.ob_wayout_identity_validation_your_photos),
                buttonTitle = if (it) getString(R.string.ob_wayout_identity_validation_complete)
                else getString(R.string.ob_wayout_identity_validation_start),
                isDone = it
            )
            if (it) minorPersonFlowButton.isEnabled = false
        }
        viewModel.parentSelected.observeNonNull(this) {
            // The content description always combines the responsible-photos accessibility label
            // with the start label.
            responsiblePersonFlowButton.configure(
                flowTitle = getString(R.string.ob_wayout_identity_validation_responsible_photos),
                buttonTitle = if (it) getString(R.string.ob_wayout_identity_validation_complete)
                else getString(R.string.ob_wayout_identity_validation_start),
                isDone = it,
                contentDescription = getString(
                    R.string.ob_wayout_identity_validation_button_description,
                    getString(R.string.ob_wayout_identity_validation_responsible_photos_acc),
                    getString(R.string.ob_wayout_identity_validation_start)
                )
            )
            if (it) responsiblePersonFlowButton.isEnabled = false
        }
    }

    private fun navigateToFraud() {
        // Started on top of this activity, which stays in the back stack.
        startActivity(onboardRoute.createFraudIntent(this))
    }

    private fun navigateToSuccess() {
        startActivity(onboardRoute.createSuccessIntent(this))
    }

    private fun closeFlow() {
        // The activity finishes first, and the external route then decides where the user lands
        // after closing.
        finish()
        onboardExternalRoutes.navigateAfterClose(this)
    }

    override fun onExit() {
        // The dialog's exit choice becomes a close request in the view model, which leads back to
        // closeFlow through the Close action.
        viewModel.onCloseClicked()
    }

    override fun onDismiss() {
        // Dismissal is handled here because this activity is the dialog's listener.
        exitFlowDialog.dismiss()
    }

    override fun onExitRequested() {
        // Forwarded to the view model unchanged, so any resulting action arrives through the
        // observed streams.
        viewModel.onDismissClicked()
    }

    override fun onLoadingRetry() {
        // A retry from the loading fragment asks the view model to repeat the registration, which
        // can emit Loading again.
        viewModel.onRegistrationRetry()
    }

    override fun onSecondaryClick() {
        // The secondary button on the loading fragment confirms success to the view model.
        viewModel.onSuccessAcknowledged()
    }

    private fun showExitDialog() {
        // The isAdded check keeps the same injected dialog instance from being added to the
        // fragment manager twice.
        if (!exitFlowDialog.isAdded) {
            exitFlowDialog.show(
                supportFragmentManager,
                exitFlowDialog::class.java.name
            )
        }
    }

    private fun showLoading() {
        // The screen's content group is hidden so the loading fragment replaces it in the frame
        // container.
        groupedViews.visibility = View.GONE
        // Each call makes a new fragment with an empty list and the MINOR_INF flow name, and it
        // becomes the new loadingListener.
        val fragment = LoadingFragment.newInstance(
            arrayListOf(),
            AccountValidationFlowType.MINOR_INF.name
        )
        loadingListener = fragment
        // The tag set here is the one onBackPressed searches for.
        replaceFragment(
            fragment = fragment,
            frameId = R.id.identity_validation_frame_container,
            tag = LOADING_FRAGMENT_TAG
        )
    }

    override fun onCameraResult(cameraResultMap: Map<String, String>) {
        // Passes the map from the external camera flow to the view model without changing it.
        viewModel.onCameraResult(cameraResultMap)
    }

    private fun showExitDialogFromBack() {
        // Same guard as showExitDialog, used when back is pressed while loading is resumed.
        if (!exitFlowDialog.isAdded) {
            exitFlowDialog.show(
                supportFragmentManager,
                exitFlowDialog::class.java.name
            )
        }
    }

    companion object {
        /**
         * Shared by replaceFragment and findFragmentByTag, so both must use this same value.
         */
        private const val LOADING_FRAGMENT_TAG = "ONBOARDING_LOADING_FRAGMENT_TAG"
    }
}
