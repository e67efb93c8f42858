/*
 * Shows the user's positive credit registry status as a switch, an optional warning card and an
 * optional receipt button, all bound from the view model's status. onViewCreated registers the
 * result launcher, subscribes to loading and status, and then asks the view model to update the
 * status with the optIn flag. Turning the switch on or off opens the opt-in or opt-out activity
 * when the switch is enabled. Otherwise it launches an external route through the launcher. The
 * closing callbacks and a result code of 500 both ask for the status again. Arguments live in
 * companion state set by create(), so create must run before the view is built.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.initialFlow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryStatusReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryStatusSwitchVO
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.extension.observe
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeNotNull
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry.PositiveCreditRegistryActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout.PositiveRegistryOptoutActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.elrerix.core.extensions.announceForAccessibility
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.core.extensions.show
import com.elrerix.core.extensions.showIf
import com.elrerix.itiswitch.ItiSwitch
import com.elrerix.itiwarningflatcardview.ItiWarningFlatCardView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositiveCreditRegistryStatusFragment : BaseFragment(R.layout.prc_positive_credit_registry_status_fragment),
    PositiveRegistrationConsentKoinComponent {

    /**
     * This state is shared by every instance of the fragment. A later create() call replaces the
     * values any existing instance reads.
     */
    companion object {
        // Arguments are kept here and read by the fragment instance created in create()
        private var documentType: String = emptyString()
        private var optIn: Boolean = false
        /**
         * Called with false from onDestroy, whatever the outcome of the flows.
         */
        private var dismissCallback: ((Boolean) -> Unit)? = null
        fun create(
            documentType: String,
            optIn: Boolean,
            dismissCallback: ((Boolean) -> Unit)?
        ): PositiveCreditRegistryStatusFragment {
            this.documentType = documentType
            this.optIn = optIn
            this.dismissCallback = dismissCallback
            return PositiveCreditRegistryStatusFragment()
        }
    }

    /**
     * Each view is looked up on first access and kept afterwards. Safe calls are used because the
     * fragment's view may be null.
     */
    private val warning by lazy { view?.findViewById<ItiWarningFlatCardView>(R.id.cardWarningPositiveRegistryStatus) }
    private val receiptButton by lazy { view?.findViewById<View>(R.id.receiptButtonPositiveRegistryStatus) }
    private val progressBar by lazy { view?.findViewById<ProgressBar>(R.id.progressPositiveRegistryStatus) }
    private val switch by lazy { view?.findViewById<ItiSwitch>(R.id.switchPositiveRegistryStatus) }
    private val receiptIconText by lazy { view?.findViewById<TextView>(R.id.tvHelpIcon) }
    private val receiptButtonText by lazy { view?.findViewById<TextView>(R.id.tvHelpItemText) }
    private val externalRoutes by inject<PositiveRegistrationConsentExternalRoutes>()
    /**
     * Assigned in onViewCreated before the status is bound, so the switch listener never sees it
     * uninitialised.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val viewModel: PositiveCreditRegistryStatusViewModel by viewModel()

    /**
     * Controls only the accessibility announcement during loading. It is reset on every view
     * creation and set when an opt-in or opt-out activity starts.
     */
    private var consentFlowOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityResultLauncher()
        observer()
        consentFlowOpened = false
        // Runs after the observers are attached so that the resulting loading and status emissions
        // reach the views.
        viewModel.updateStatus(optIn)
    }

    private fun initActivityResultLauncher() {
        // A cancelled result finishes the host activity, 500 refreshes the status, and any other
        // code is ignored.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> activity?.finish()
                500 -> viewModel.updateStatus(optIn)
            }
        }
    }

    private fun observer() {
        observe(viewModel.loading, this::showLoading)
        observeNotNull(viewModel.status) { status ->
            bindSwitch(status.switchVO)
            setWarningVisible(isVisible = status.isShowWarning)
            showReceipt(receiptVO = status.receipt)
        }
    }

    /**
     * While loading, the warning and receipt are hidden. Ending the load hides only the progress
     * bar, and the next status binding decides whether the others reappear.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            warning?.hide()
            receiptButton?.hide()
            progressBar?.show()
            if (consentFlowOpened) {
                context?.announceForAccessibility(getString(R.string.prc_show_loading_announce_text))
            }
        } else {
            progressBar?.hide()
        }
    }

    private fun bindSwitch(switchVO: PositiveRegistryStatusSwitchVO) {
        // The listener is removed first so that the setChecked below does not start a flow.
        switch?.setOnCheckedChangeListener(null)
        switch?.setSwitchTitle(switchVO.title)
        switch?.setSwitchDescription(switchVO.description)
        switch?.setChecked(switchVO.isChecked)
        // The listener keeps the switchVO from this binding, so a click acts on the last status
        // bound.
        switch?.setOnCheckedChangeListener { button, _ ->
            viewModel.onSwitchClicked()
            // When enabled, the switch's new state picks the flow: checked opens opt-in, and
            // unchecked opens opt-out.
            if (switchVO.isEnabled) {
                if (button.isChecked) openOptInFlow() else openOptOutFlow()
            } else {
                // When disabled, the cases are checked in order: no internet launches the
                // registration route, a generic error launches the error route, and anything else
                // is treated as service unavailable and launches the consent route.
                when {
                    switchVO.isNoInternet -> activity?.baseContext?.run {
                        activityResultLauncher.launch(externalRoutes.createRegistrationIntent(this))
                    }
                    switchVO.isGenericError -> activity?.baseContext?.run {
                        activityResultLauncher.launch(externalRoutes.startGenericErrorIntent(this))
                    }
                    else -> {
                        viewModel.onServiceUnavailable()
                        activity?.baseContext?.run {
                            activityResultLauncher.launch(externalRoutes.createConsentIntent(this))
                        }
                    }
                }
                // After any disabled attempt the switch is set back to unchecked, whichever way
                // the user moved it.
                switch?.setChecked(false)
            }
        }
        switch?.show()
    }

    private fun setWarningVisible(isVisible: Boolean) {
        warning?.showIf(isVisible)
    }

    /**
     * A null receipt hides the button. Otherwise the title, description and accessibility text are
     * filled before it is shown.
     */
    private fun showReceipt(receiptVO: PositiveRegistryStatusReceiptVO?) {
        if (receiptVO != null) {
            receiptIconText?.text = receiptVO.title
            receiptButtonText?.text = receiptVO.description
            receiptButton?.setupAccessibility()
            receiptButton?.contentDescription = receiptVO.description
            receiptButton?.setOnClickListener {
                viewModel.onReceiptOpened()
                activity?.baseContext?.run {
                    // The receipt id from the bound status selects which receipt the activity
                    // opens.
                    startActivity(
                        PositiveRegistryReceiptActivity.createIntent(this, receiptVO.id)
                    )
                }
            }
            receiptButton?.show()
        } else {
            receiptButton?.hide()
        }
    }

    private fun openOptInFlow() {
        activity?.baseContext?.run {
            // Set before starting the activity so that the loading caused by its refresh callback
            // is announced.
            consentFlowOpened = true
            startActivity(
                PositiveCreditRegistryActivity.createIntent(this, documentType) {
                        // Refreshes with the same optIn value the fragment was created with.
                        viewModel.updateStatus(optIn)
                    }
            )
        }
    }

    private fun openOptOutFlow() {
        activity?.baseContext?.run {
            consentFlowOpened = true
            startActivity(
                PositiveRegistryOptoutActivity.newIntent(this, documentType) {
                    viewModel.updateStatus(optIn)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports dismissal with false each time the fragment is destroyed.
        dismissCallback?.invoke(false)
    }
}
