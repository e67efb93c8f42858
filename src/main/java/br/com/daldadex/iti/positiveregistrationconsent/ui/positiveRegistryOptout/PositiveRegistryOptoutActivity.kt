/*
 * Runs an opt-out flow for the positive registry. It shows the opt-out fragment, asks the view
 * model to cancel the registry for the document type given to newIntent, and then shows a receipt
 * fragment or starts an error screen. newIntent keeps documentType and resultCallback in the
 * companion object, so it must be called before the activity starts. The view model observers
 * record consentResult, and onDestroy passes it to the callback once. Screens started for errors
 * report back through the result launcher, and a cancel there closes this activity.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout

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
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeData
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeFailure
import br.com.daldadex.iti.positiveregistrationconsent.extension.observeLoading
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseAppCompatActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.core.extensions.showAccessibilityMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PositiveRegistryOptoutActivity : BaseAppCompatActivity(), PositiveRegistrationConsentKoinComponent {

    /**
     * Both are resolved through Koin, and only on first use.
     */
    private val routes: PositiveRegistrationConsentExternalRoutes by inject()
    private val viewModel by viewModel<PositiveRegistryOptoutViewModel>()

    /**
     * The lookup runs on first use, from showLoading. The observers that call it are set up only
     * after setContentView.
     */
    private val progressBarView by lazy {
        findViewById<View>(R.id.positiveRegistryProgressBar)
    }

    /**
     * registerResultLauncher sets this during onCreate, and onDestroy unregisters it.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    /**
     * Stays null until the view model reports a receipt or a failure.
     */
    private var consentResult: ConsentResult<ConsentSuccess>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prc_positive_registry_optout_activity)
        // On recreation the fragment manager restores the current fragment, so replacing it again
        // would discard that restored screen.
        if (savedInstanceState == null) {
            showConsentFragment()
        }
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so it
        // is called here in onCreate.
        registerResultLauncher()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResult.unregister()
        // A configuration change recreates the activity and the flow continues there.
        if (isChangingConfigurations) return
        // The caller gets exactly one result: the recorded one, or NotConsented when neither a
        // receipt nor a failure arrived.
        consentResult?.let { resultCallback?.invoke(it) } ?: run {
            resultCallback?.invoke(ConsentResult.Error(ConsentFailure.NotConsented))
        }
        // Clearing the shared static means a later instance cannot invoke this caller's callback a
        // second time.
        resultCallback = null
    }

    private fun registerResultLauncher() {
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_CANCELED is handled. Any other result code leaves this activity open.
            when (it.resultCode) {
                Activity.RESULT_CANCELED -> {
                    finish()
                }
            }
        }
    }

    private fun showConsentFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.positiveRegistryCancelContainer,
            PositiveRegistryOptoutFragment.newInstance()
        ).commit()
    }

    private fun showReceiptFragment(vo: PositiveRegistryReceiptVO) {
        // The "receipt" back stack entry makes the back button pop to the opt-out fragment instead
        // of closing the activity.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.positiveRegistryCancelContainer,
                PositiveRegistryReceiptFragment.newInstance(vo)
            ).addToBackStack("receipt").commit()
    }

    private fun observeViewModel() {
        observeData(viewModel.receipt) {
            consentResult = ConsentResult.Error(ConsentFailure.NotConsented)
            // The receipt is delivered again after a configuration change, when it is already shown.
            if (supportFragmentManager.findFragmentById(R.id.positiveRegistryCancelContainer) !is PositiveRegistryReceiptFragment) {
                showReceiptFragment(it)
            }
        }
        observeLoading(viewModel.loading, ::showLoading)
        // A failure is recorded as ConsentError before any screen is started. A missing connection
        // opens the registration route, and every other failure opens the generic error screen.
        observeFailure(viewModel.failure) {
            consentResult = ConsentResult.Error(ConsentFailure.ConsentError)
            if (it is ConsentFailure.NoInternetConnection) {
                activityResult.launch(routes.createRegistrationIntent(this))
            } else {
                activityResult.launch(routes.startGenericErrorIntent(this, false))
            }
        }
    }

    /**
     * Reads the document type that the last newIntent call stored in the companion.
     */
    fun startConsent() {
        viewModel.cancelPositiveRegistry(documentType)
    }

    private fun showLoading(isLoading: Boolean) {
        // The accessibility announcement is made only when loading starts, not when it ends.
        if (isLoading) {
            progressBarView.show()
            showAccessibilityMessage(getString(R.string.prc_show_loading_announce_text))
        } else {
            progressBarView.hide()
        }
    }

    companion object {

        /**
         * These statics are shared by every instance. A later newIntent call overwrites them even
         * while an earlier activity is still running.
         */
        private var documentType: String = emptyString()
        private var resultCallback: ((ConsentResult<ConsentSuccess>) -> Unit)? = null
        fun newIntent(
            context: Context,
            documentType: String,
            resultCallback: ((ConsentResult<ConsentSuccess>) -> Unit)?
        ): Intent {
            this.documentType = documentType
            this.resultCallback = resultCallback
            // FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a context that is not
            // an activity.
            return Intent(context, PositiveRegistryOptoutActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
