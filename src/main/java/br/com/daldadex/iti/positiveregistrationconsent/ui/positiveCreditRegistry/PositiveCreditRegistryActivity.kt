/*
 * Runs the positive credit registry consent flow: it opens on the opt-in fragment, and when
 * display() is called it writes the registry for the stored document type, then shows the receipt
 * or starts an external screen on failure. createIntent stores the document type and the result
 * callback in companion fields, so it must run before the activity starts, and a later call
 * replaces both values. The view model's receipt and failure events set consentResult, and
 * onDestroy hands that value to the callback once and then clears it.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.extension.observe
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeFailure
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeLoading
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseAppCompatActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistryOptin.PositiveCreditRegistryOptinFragment
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.elrerix.core.extensions.announce
import com.elrerix.core.extensions.showView
import com.elrerix.core.extensions.hideView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PositiveCreditRegistryActivity : BaseAppCompatActivity(), PositiveCreditRegistry,
    PositiveRegistrationConsentKoinComponent {

    companion object {
        /**
         * Kept in the companion so it outlives a recreated activity instance; it holds only one
         * pending caller at a time.
         */
        private var resultCallback: ((consentResult: ConsentResult<ConsentSuccess>) -> Unit)? = null
        private var documentType: String = emptyString()

        fun createIntent(
            context: Context,
            documentType: String,
            function: ((consentResult: ConsentResult<ConsentSuccess>) -> Unit)?
        ) = Intent(
            context,
            PositiveCreditRegistryActivity::class.java
        )
            .apply {
                // Qualified so the companion field is assigned rather than the parameter of the
                // same name.
                this@Companion.documentType = documentType
                resultCallback = function
                // NEW_TASK lets callers start this intent from a Context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    private val externalRoutes: PositiveRegistrationConsentExternalRoutes by inject()
    private val viewModel: PositiveCreditRegistryViewModel by viewModel()

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var consentResult: ConsentResult<ConsentSuccess>? = null

    private val progressBarView by lazy { findViewById<View>(R.id.positiveRegistryProgressBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prc_positive_credit_registry_activity)

        // Runs only on first creation; after recreation the fragment manager restores the shown
        // fragment, and a replace here would discard the receipt.
        savedInstanceState ?: showOptinFragment()
        // Registration happens in every onCreate because the launcher is unregistered in each
        // onDestroy and must be registered before the activity starts.
        registerResultLauncher()
        observeViewModel()
    }

    private fun registerResultLauncher() {
        // Closes this flow when the launched screen is cancelled
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // When the user cancels the error or registration screen, the flow ends here, and
                // onDestroy then delivers the ConsentError recorded by the failure observer.
                finish()
            }
        }
    }

    private fun observeViewModel() {
        observe(viewModel.receipt) {
            // Set before the fragment check, so a redelivered receipt still leaves consent
            // recorded.
            consentResult = ConsentResult.Complete(ConsentSuccess.Consented)
            // The receipt is delivered again after a configuration change, when it is already shown.
            if (supportFragmentManager.findFragmentById(R.id.positiveRegistryContainer) !is PositiveRegistryReceiptFragment) {
                showReceipt(it)
            }
        }
        observeLoading(viewModel.loading, ::showLoading)
        observeFailure(viewModel.failure) { failure ->
            consentResult = ConsentResult.Error(ConsentFailure.ConsentError)
            // Only NoInternetConnection opens the registration route; every other failure opens
            // the generic error screen.
            if (failure is ConsentFailure.NoInternetConnection) {
                activityResultLauncher.launch(
                    externalRoutes.createRegistrationIntent(
                        this
                    )
                )
            } else {
                activityResultLauncher.launch(
                    externalRoutes.startGenericErrorIntent(
                        this,
                        false
                    )
                )
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            progressBarView.showView()
            announce(getString(R.string.prc_show_loading_announce_text))
        } else {
            progressBarView.hideView()
        }
    }

    private fun showOptinFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.positiveRegistryContainer, PositiveCreditRegistryOptinFragment())
            .commit()
    }

    /**
     * Goes on the back stack, so back from the receipt pops to the opt-in fragment instead of
     * closing the activity.
     */
    private fun showReceipt(vo: PositiveRegistryReceiptVO) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.positiveRegistryContainer, PositiveRegistryReceiptFragment.newInstance(vo))
            .addToBackStack("receipt")
            .commit()
    }

    override fun display() {
        // Uses the companion value, so the document type comes from the most recent createIntent
        // call.
        viewModel.writePositiveRegistry(documentType)
    }

    override fun onBackPressed() {
        // An empty back stack means the opt-in fragment is showing, so back is tracked and the
        // flow closes without a recorded result.
        if (supportFragmentManager.backStackEntryCount == 0) {
            viewModel.trackBackAction()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Delivers the recorded consent result, or NotConsented when none was recorded
        activityResultLauncher.let {
            // The launcher is unregistered even on a configuration change, because the recreated
            // instance registers its own launcher.
            it.unregister()
            // A configuration change recreates the activity and the flow continues there.
            if (isChangingConfigurations) return
            consentResult?.let {

                if (resultCallback != null) {
                    resultCallback?.invoke(it)
                    // Clearing the callback after it runs means a later destroy cannot deliver a
                    // second result.
                    resultCallback = null
                    return
                }
            }
            // Reached when no result was recorded, for example when back is pressed on the opt-in
            // screen, so the caller receives Error(NotConsented).
            resultCallback?.invoke(ConsentResult.Error(ConsentFailure.NotConsented))
            resultCallback = null
        }
    }
}
