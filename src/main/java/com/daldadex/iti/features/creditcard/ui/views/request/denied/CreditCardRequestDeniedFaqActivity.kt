/*
 * Shows a screen of FAQ texts for a denied credit card request, fetched from an injected view
 * model and listed in a RecyclerView. On creation it sets the status bar colour, records a screen
 * view, subscribes to the view model's text state and then requests the texts for one fixed
 * category. Each state change swaps which of the shimmer placeholder or the scroll container is
 * visible. Success installs a new adapter, and error hands off to the shared error router. A
 * matching activity result triggers the same load again.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.denied

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hideView
import com.elrerix.core.extensions.showShimmerView
import com.elrerix.core.extensions.showView
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.requests.CategoryTextsInformation
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.TextsInformationAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import javax.inject.Inject

class CreditCardRequestDeniedFaqActivity :
    BaseCoreActivity(
        R.layout.activity_creditcard_request_denied_faq,
        true
    ) {

    /**
     * Injected before onCreate runs its body; reading either lateinit field before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardRequestDeniedFaqViewModel

    /**
     * Resolved on first access and cached, so these must not be touched before the layout passed
     * to the base class is inflated.
     */
    private val rvDeniedFaq: RecyclerView by lazy {
        findViewById(R.id.rvDeniedFaq)
    }

    private val viewStateLoading: ShimmerFrameLayout by lazy {
        findViewById(R.id.shimmerTextInformationLoading)
    }

    private val containerRecycler: NestedScrollView by lazy {
        findViewById(R.id.containerRecycler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.blue_light_2B374A, statusBarLight = false)
        tracker.trackScreen()

        // Observers are attached before the first load is requested so the states that load
        // produces reach the handler.
        initObservers()

        loadTexts()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning from another screen also plays
        // this transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result leaves the current list as it is.
        if (requestCode == 1000 && resultCode == 1002) {
            loadTexts()
        }
    }

    private fun loadTexts() {
        viewModel.loadTexts(buildRequest())
    }

    /**
     * Always sends a single-entry list holding one fixed category key.
     */
    private fun buildRequest(): TextsInformationRequest {
        val information = CategoryTextsInformation(
            "FAQ_RECUSA"
        )

        return TextsInformationRequest(listOf(information))
    }

    private fun initObservers() {
        // States other than the three listed are ignored.
        viewModel.textsState.observeState(this) {
            when (it) {
                is StateLoading -> showContent()
                is StateError -> showErrorScreen()
                is StateSuccess -> showTexts(it.data)
                else -> Unit
            }
        }
    }

    private fun showTexts(list: List<TextsInformationViewData>) {
        showLoading()
        // A new adapter is created per success, replacing any previous list rather than updating
        // it.
        rvDeniedFaq.adapter = TextsInformationAdapter(list)
    }

    private fun showErrorScreen() {
        // The tracker is passed along so the error screen can record its own analytics.
        CreditCardErrorRouter.showSystemError(this, tracker)
    }

    private fun showContent() {
        viewStateLoading.hideView()
        containerRecycler.showView()
    }

    private fun showLoading() {
        containerRecycler.hideView()
        viewStateLoading.showShimmerView()
    }

    companion object
}
