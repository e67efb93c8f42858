/*
 * Shows the user's email on a cancellation step and lets them continue to the cancellation screen.
 * On each resume the view model fetches the email, and the states it publishes pass through
 * handleEmailFetch, which switches between a shimmer, an error view and the email with an enabled
 * confirm button. Confirming opens the cancellation screen through focusLauncher. On return, focus
 * moves to the header's back button. A network error opens a connection-error screen through
 * fetchLauncher, and result code 1002 from that screen fetches the email again.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardEmailConfirmationViewModel
import com.daldadex.iti.features.creditcard.ui.extensions.focusView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import javax.inject.Inject

class CreditCardEmailConfirmationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_cancellation_emailconfirmation, true) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject lateinit var viewModel: CreditCardEmailConfirmationViewModel
    @Inject lateinit var tracker: CancellationTracker

    /**
     * Each view is looked up on first access, so none may be touched before the layout is in
     * place.
     */
    private val header by lazy {
        findViewById<HeaderSimpleView>(R.id.headerEmailConfirmation)
    }

    private val title: TextView by lazy {
        findViewById<TextView>(R.id.tvEmailConfirmationTitle)
    }

    private val emailText: TextView by lazy {
        findViewById<TextView>(R.id.tvEmailConfirmation)
    }

    private val btConfirm: LoadingButton by lazy {
        findViewById<LoadingButton>(R.id.btEmailConfirmation)
    }

    private val shimmer: ShimmerFrameLayout by lazy {
        findViewById<ShimmerFrameLayout>(R.id.smLoadingEmailConfirmation)
    }

    private val errorView: ItiLoadingErrorView by lazy {
        findViewById<ItiLoadingErrorView>(R.id.errorViewEmailConfirmation)
    }

    private val infoGroup: Group by lazy {
        findViewById<Group>(R.id.gpInfoEmailConfirmation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupObservers()
        tracker.trackScreen()
    }

    /**
     * Fetching here means the email is requested again after every return from another screen. The
     * button's loading state is cleared each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserEmail()
        btConfirm.setLoadingState(false)
    }

    private fun setupViews() {
        setClickListeners()
        setupAccessibility()
    }

    private fun setClickListeners() {
        // Clicks are debounced. The launch goes through focusLauncher so that the focus handling
        // runs when the user comes back.
        btConfirm.btWithLoading.setDebouncedClickListener {
            focusLauncher.launch(Intent(this, CreditCardCancellationActivity::class.java))
        }

        // A retry only requests a fetch; the resulting states come back through handleEmailFetch.
        errorView.setRetry {
            viewModel.fetchUserEmail()
        }
    }

    private fun setupAccessibility() {
        title.markAsHeading()
    }

    private fun setupObservers() {
        viewModel.emailState.observeState(this, ::handleEmailFetch)
    }

    /**
     * A network error leaves the current views as they are and only opens the error screen. Every
     * other state is mapped to visibility.
     */
    private fun handleEmailFetch(response: StateResponse<UserEmailResponse>) {
        when (response) {
            is StateLoading -> updateVisibility(response)
            is StateSuccess -> showEmail(response)
            is StateNetworkError -> navigateToError()
            else -> updateVisibility(response)
        }
    }

    private fun showEmail(success: StateSuccess<UserEmailResponse>) {
        updateVisibility(success)
        emailText.text = success.data.email
    }

    private fun navigateToError() {
        fetchLauncher.launch(CreditCardErrorRouter.connectionErrorIntent(this, tracker))
    }

    /**
     * Each of the three views is shown only for its own state. For example, StateLoading shows the
     * shimmer and hides the error view and the info group. Any state other than loading, error or
     * success hides all three.
     */
    private fun updateVisibility(response: StateResponse<UserEmailResponse>) {
        shimmer.visibility = if (response is StateLoading) View.VISIBLE else View.GONE
        errorView.visibility = if (response is StateError) View.VISIBLE else View.GONE
        infoGroup.visibility = if (response is StateSuccess) View.VISIBLE else View.GONE
        // The confirm button works only while an email is on screen.
        btConfirm.btWithLoading.isEnabled = response is StateSuccess
    }

    // Moves focus back to the header once the user returns to this screen
    private val focusLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs 300 ms after any result, whatever its code, on the thread that delivered it.
            Handler().postDelayed({
                header.backButton.focusView()
            }, 300L)
        }

    // Result code 1002 from the error screen triggers a new fetch
    private val fetchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, including a cancelled one, leaves the screen unchanged.
            if (it?.resultCode == 1002) {
                viewModel.fetchUserEmail()
            }
        }
}
