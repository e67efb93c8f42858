/*
 * Checks the feature toggle first; when the toggle is off, the activity reports this, shows the
 * unavailable sheet and goes no further. Otherwise it observes the view model and asks it to
 * authenticate. A URL loads the store page in the WebView wrapper, and a failure shows a
 * communication error whose refresh button authenticates again. Tracker and toggle come from the
 * feature's Koin, so BenefitsStoreFeature.init must have run first.
 */
package br.com.daldadex.iti.benefitsstore.presentation

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.benefitsstore.R
import br.com.daldadex.iti.benefitsstore.injection.BenefitsStoreComponent
import br.com.daldadex.iti.benefitsstore.presentation.custom.BenefitsStoreTapume
import br.com.daldadex.iti.benefitsstore.presentation.webview.BenefitsStoreWebView
import br.com.daldadex.iti.benefitsstore.presentation.webview.WebViewSettings
import br.com.daldadex.iti.benefitsstore.toggles.BenefitsStoreVerifyToggle
import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreTracker
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The benefits store: a web page for the signed-in user, or the "unavailable" sheet while its toggle is off. */
class BenefitsStoreActivity : AppCompatActivity(), BenefitsStoreComponent {

    private val viewModel: BenefitsStoreViewModel by viewModel()
    /**
     * Lazy, so the Koin lookup runs on first use in onCreate rather than at construction.
     */
    private val tracker: BenefitsStoreTracker by lazy { getKoin().get() }
    private val verifyToggle: BenefitsStoreVerifyToggle by lazy { getKoin().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefits_store)
        val loading = findViewById<View>(R.id.benefits_store_loading)
        // Built even when the toggle is off. The first callback finishes the activity; the second
        // shows the loading view while true and hides it (GONE) while false.
        val storeWebView = BenefitsStoreWebView(
            this,
            findViewById<WebView>(R.id.benefits_store_web_view),
            tracker,
            { finish() },
            { isLoading -> loading.visibility = if (isLoading) View.VISIBLE else View.GONE },
            getKoin().get()
        )

        // Returns before observing, so no authentication request is made while the toggle is off.
        if (!verifyToggle.isEnabled(TOGGLE_BENEFITS_STORE)) {
            tracker.reportStoreUnavailable()
            // Closing and acknowledging the sheet both finish the activity, each with its own
            // tracking call.
            IdsTemplateError.create(
                BenefitsStoreTapume(
                    this,
                    onClose = {
                        tracker.trackStoreUnavailableClose()
                        finish()
                    },
                    onClickPrimaryButton = {
                        tracker.trackStoreUnavailableAcknowledge()
                        finish()
                    }
                )
            ).show(supportFragmentManager, ERROR_TAG)
            return
        }

        // Observing before authenticate() ensures the result is delivered here. On recreation, the
        // kept view model replays its last state to the new observer, and authenticate runs again.
        viewModel.state.observe(this) { state ->
            when (state) {
                is BenefitsStoreViewModel.State.Authenticated -> storeWebView.loadPage(WebViewSettings(state.storeUrl))
                BenefitsStoreViewModel.State.Failure -> showCommunicationError()
            }
        }
        viewModel.authenticate()
    }

    private fun showCommunicationError() {
        tracker.reportCommunicationError()
        // Close finishes the activity; refresh calls authenticate again, and its result reaches
        // the observer set in onCreate.
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                this,
                {
                    tracker.trackCommunicationErrorClose()
                    finish()
                },
                {
                    tracker.trackCommunicationErrorRefresh()
                    viewModel.authenticate()
                }
            )
        ).show(supportFragmentManager, ERROR_TAG)
    }

    companion object {
        const val TOGGLE_BENEFITS_STORE = "feat_benefits_store_android"
        private const val ERROR_TAG = "BenefitsStoreError"
    }
}
