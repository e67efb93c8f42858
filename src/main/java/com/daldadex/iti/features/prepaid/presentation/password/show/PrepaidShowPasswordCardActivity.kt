/*
 * Shows the first four characters of a prepaid card's password on a screen that slides in from the
 * bottom. onCreate registers ShowPasswordObserver on the view model's state and then asks the view
 * model to load the password for the card id in the intent. Each state the observer receives first
 * clears the shimmer placeholder. A loading state shows it again, success fills the digit fields
 * and their accessibility text, an error goes to PrepaidRouter, and a cancellation closes the
 * screen.
 */
package com.daldadex.iti.features.prepaid.presentation.password.show

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.focusForAccessibility
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toAccessibleText
import com.daldadex.iti.core.extensions.toggleVisibility
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.model.domain.PrepaidCardPasswordVO
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.router.PrepaidRouter

import javax.inject.Inject

class PrepaidShowPasswordCardActivity :
    BaseCoreActivity(R.layout.activity_prepaid_show_password, true) {

    @Inject
    lateinit var tracker: PrepaidAnalytics

    @Inject
    lateinit var viewModel: PrepaidShowPasswordViewModel

    /**
     * The extra is read on first access, from loadPassword after onCreate, because the intent is
     * not yet available while fields are initialized; a missing extra gives 0, which is still
     * passed to the view model.
     */
    private val cardIdLazy = lazy { intent.getLongExtra("PrepaidCardId", 0L) }
    private val cardId: Long by cardIdLazy

    /**
     * The observer is registered before the load is requested, so the state set when the request
     * subscribes reaches the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        setupCloseButton()
        observeViewModel()
        loadPassword()
    }

    /**
     * The enter transition is set just before any View is installed as content.
     */
    override fun setContentView(view: View) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
        super.setContentView(view)
    }

    private fun setupCloseButton() {
        findViewById<Button>(R.id.tvClosePassword).setOnClickListener { finish() }
    }

    private fun loadPassword() {
        viewModel.loadCardPassword(cardId)
    }

    private fun observeViewModel() {
        viewModel.getState().observeState(this, ShowPasswordObserver(this))
    }

    /**
     * Adapts the activity to the plain function type that observeState takes, and routes each
     * state to handleResponse.
     */
    private class ShowPasswordObserver(
        private val activity: PrepaidShowPasswordCardActivity
    ) : Function1<StateResponse<PrepaidCardPasswordVO>, Unit> {
        override fun invoke(p1: StateResponse<PrepaidCardPasswordVO>) {
            handleResponse(p1)
        }

        fun handleResponse(response: StateResponse<PrepaidCardPasswordVO>) {
            // Every response first clears the loading state; only a loading response turns it back on
            activity.setLoading(false)

            when (response) {
                is StateLoading -> {
                    activity.setLoading(true)
                }
                is StateSuccess -> {
                    activity.displayPassword(response.data.password)
                }
                is StateError -> {
                    // Error handling is handed to PrepaidRouter together with the tracker; this
                    // screen does not finish here.
                    PrepaidRouter.showErrorOrFallback(
                        activity, response.error, activity.tracker
                    )
                }
                is StateCancelled -> {
                    activity.finish()
                }
                else -> Unit
            }

        }
    }

    /**
     * true shows and starts the shimmer placeholder and hides the digit row; false reverses all
     * three, so the row reappears after any non-loading state.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            val sfPassword = findViewById<ShimmerFrameLayout>(R.id.sfPassword)
            sfPassword.setVisible(true)
            togglePasswordFields(false)
            sfPassword.startShimmer()
        } else {
            val sfPassword = findViewById<ShimmerFrameLayout>(R.id.sfPassword)
            sfPassword.setVisible(false)
            togglePasswordFields(true)
            sfPassword.stopShimmer()
        }
    }

    private fun togglePasswordFields(visible: Boolean) {
        findViewById<View>(R.id.llshowPasswordDialogPasswordFields).toggleVisibility(visible)
    }

    /**
     * Expects at least four characters: indexes 0 to 3 fill the four fields, anything beyond is
     * ignored, and a shorter password throws StringIndexOutOfBoundsException.
     */
    private fun showDigits(password: String) {
        findViewById<TextView>(R.id.tvFieldOne).text = password[0].toString()
        findViewById<TextView>(R.id.tvFieldTwo).text = password[1].toString()
        findViewById<TextView>(R.id.tvFieldThree).text = password[2].toString()
        findViewById<TextView>(R.id.tvFieldFour).text = password[3].toString()
    }

    private fun displayPassword(password: String) {
        showDigits(password)
        announcePassword(password)
    }

    /**
     * Moves accessibility focus to the receipt label and describes the digit row with text built
     * from the whole password. The row is marked important for accessibility only when
     * accessibility is enabled.
     */
    private fun announcePassword(password: String) {
        findViewById<View>(R.id.tvReceiptLabel).focusForAccessibility()
        findViewById<LinearLayout>(R.id.llshowPasswordDialogPasswordFields).apply {
            contentDescription = password.toAccessibleText()
            if (this@PrepaidShowPasswordCardActivity.isAccessibilityEnabled()) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Only RESULT_OK for request code 772 reloads the password; any other combination closes the
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && requestCode == 772 -> {
                loadPassword()
            }
            else -> finish()
        }
    }

    /**
     * The exit transition is set after super.finish so it applies to every close path: the close
     * button, a cancelled state and a rejected result.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_top)
    }

    companion object
}
