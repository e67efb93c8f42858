/*
 * Shows the end screen of a payment: it reads a PerformPaymentCredentialsSuccess from the intent
 * extras, hands it to the view model and forwards its modal map as route parameters. onCreate
 * starts two collectors on the view model. One draws each layout state into the IdsFinishTemplate
 * root view. The other turns each view event into a call on the injected routes. Buttons in the
 * template call handleEvent, which passes the event to the view model through handleViewEvent and
 * then sendViewEvent.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.presentation.BaseInjectActivity
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import com.daldadex.ids.components.IdsFinishTemplate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompletedPaymentActivity : BaseInjectActivity() {

    companion object {
        // Key of the payment result in the intent extras
        private val TAG = CompletedPaymentActivity::class.simpleName + "." + PerformPaymentCredentials::class.simpleName
        /**
         * Returns the same key that getSuccessFromIntent reads, so code that starts this screen
         * can store the result under it.
         */
        fun getTag(): String {
            return TAG
        }
    }

    private val viewModel: CompletedPaymentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_checkout_completion_activity_completed_payment)

        // If the extra is missing, nothing is shown and no navigation happens. The two collectors
        // still start either way.
        getSuccessFromIntent()?.let {
            viewModel.showCredentialsSuccess(it)
            navigateWithExtras(it.modal)
        }

        collectLayoutModel()
        collectViewEvents()
    }

    // Back press is handed to the view model instead of finishing the activity
    override fun onBackPressed() {
        viewModel.reload()
    }

    /**
     * The safe cast gives null when the parcelable is absent or of another type.
     */
    private fun getSuccessFromIntent(): PerformPaymentCredentialsSuccess? {
        val extras = intent.extras
        return if (extras != null) extras.getParcelable(TAG) as? PerformPaymentCredentialsSuccess
                                        else null
    }

    /**
     * The lazy inject resolves routes on first use, which can come as early as navigateWithExtras
     * inside onCreate.
     */
    private val routes by inject<PaymentCheckoutExternalRoutes>()

    private fun collectViewEvents() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so routes
        // only open while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.viewEvents.collect { event ->
                when (event) {
                    PaymentCompletionViewEvent.NavigateBackToHome -> {
                        routes.openCompletion(this@CompletedPaymentActivity)
                    }
                    PaymentCompletionViewEvent.OpenPixHub -> {
                        routes.openStart(this@CompletedPaymentActivity)
                    }
                    PaymentCompletionViewEvent.OpenTimeline -> {
                        routes.openHome(this@CompletedPaymentActivity)
                    }
                    PaymentCompletionViewEvent.OpenReceipt -> {
                        // The receipt opens only when the view model calls this callback with
                        // credentials, not at the moment the event arrives.
                        viewModel.setCredentialsCallback { credentials ->
                            routes.openReceiptScreen(this@CompletedPaymentActivity, credentials)
                        }
                    }
                    PaymentCompletionViewEvent.OpenReceiptSharing -> {
                        viewModel.setCredentialsCallback { credentials ->
                            routes.shareReceiptScreen(this@CompletedPaymentActivity, credentials, true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun collectLayoutModel() {
        lifecycleScope.launchWhenStarted {
            viewModel.layoutState.collect { model ->
                model?.let {
                    // Both template actions share one handler; the event each passes decides what
                    // happens.
                    val handleEvents: (PaymentCompletionViewEvent) -> Unit = { event -> handleEvent(event) }
                    with(findViewById<IdsFinishTemplate>(R.id.payment_checkout_completion_root_view)) {
                        // Loading is cleared on every new model before the view is rebuilt.
                        setLoading(false)
                        setupView(
                            model.createTemplateData(
                                context = this@CompletedPaymentActivity,
                                mainCall = handleEvents,
                                additionalCall = handleEvents
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleEvent(event: PaymentCompletionViewEvent) {
        viewModel.handleViewEvent(event)
        viewModel.sendViewEvent(event)
    }

    /**
     * Null keys and null values are dropped: {"a"=1, null=2, "b"=null} becomes {"a"=1}. A null map
     * skips navigation, while an empty map still calls openWithParams with no params.
     */
    private fun navigateWithExtras(extras: HashMap<String?, Any?>?) {
        extras?.let {
            val params = HashMap<String, Any>()
            it.forEach { (key, value) -> if (key != null && value != null) params[key] = value }
            routes.openWithParams(this@CompletedPaymentActivity, params)
        }
    }
}
