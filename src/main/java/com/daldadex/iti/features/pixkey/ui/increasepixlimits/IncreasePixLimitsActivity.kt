/*
 * Shows two limit cards seeded from the limits passed in the intent, enables the confirm button
 * once either card changes, sends both card values to the view model and navigates according to
 * the state it returns. onCreate tracks the screen, builds the views and then subscribes to state,
 * so listeners exist before any state is handled. The `resumed` flag is shared between onResume
 * and the accessibility listener so that focus jumps to the back button once after each resume.
 * The confirm button's enabled state also serves as the "unsaved edits" flag that decides how back
 * navigation behaves.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits

import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.accessibilityListenerOf
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.hideLoading
import com.daldadex.iti.core.extensions.showLoading
import com.daldadex.iti.core.extensions.onSafeClick
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker
import com.daldadex.iti.features.pixkey.ui.customviews.extensions.showAlertDialog
import com.daldadex.iti.features.pixkey.ui.customviews.increasepixlimits.IncreasePixLimitsCardView
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity
import javax.inject.Inject

class IncreasePixLimitsActivity : BaseCoreActivity(R.layout.activity_increase_pix_limits, true) {

    @Inject
    lateinit var tracker: PixKeyTracker

    @Inject
    lateinit var viewModel: IncreasePixLimitsViewModel

    private val cardFirst by lazy {
        findViewById<IncreasePixLimitsCardView>(R.id.cvFirst)
    }
    private val cardSecond by lazy {
        findViewById<IncreasePixLimitsCardView>(R.id.cvSecond)
    }
    private val confirmButton by lazy {
        findViewById<Button>(R.id.btConfirmRequest)
    }
    private val header by lazy {
        findViewById<HeaderSimpleView>(R.id.header)
    }
    /**
     * Callers must put a LimitsResponseBO under LIMITS_EXTRA. The non-null cast fails when the
     * extra is absent, and the first read happens inside initViews during onCreate.
     */
    private val limits: LimitsResponseBO by lazy {
        intent?.getParcelableExtra<LimitsResponseBO>(LIMITS_EXTRA) as LimitsResponseBO
    }
    /**
     * Set on every resume and cleared by the first accessibility-focus event that follows.
     */
    private var resumed = false

    /*
    |--------------------------------------------------------------------------
    | LifeCycle
    |--------------------------------------------------------------------------
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        initViews()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /*
    |--------------------------------------------------------------------------
    | Setups
    |--------------------------------------------------------------------------
    */

    private fun setupObservers() {
        viewModel.state.observeState(this, ::handleResponse)
    }

    /**
     * Each state maps to one action. Loading shows the spinner, cancellation only hides it, and
     * success, disabled and error each close this screen for a different follow-up screen. Any
     * other state is ignored.
     */
    private fun handleResponse(
        response: StateResponse<LimitsResponseBO>
    ) {
        when {
            response is StateLoading -> showLoading()
            response is StateSuccess -> goToIncreased()
            response is StateDisabled -> goToNotIncreased()
            response is StateCancelled -> hideLoading()
            // An error goes to the reject screen rather than showing a message here.
            response is StateError -> goToRejectLimits()
            else -> {}
        }
    }

    private fun initViews() {
        // The first card holds the same-ownership limit and the second the different-ownership
        // limit. submitRequest reads them back in that order as the intra and inter values.
        cardFirst.setupValues(limits.sameOwnershipResponse.maxLimit)
        cardSecond.setupValues(limits.differentOwnershipResponse.maxLimit)

        // Enabling confirm on any change is what makes handleBack ask before leaving.
        cardFirst?.addLimitChangedListener {
            confirmButton?.isEnabled = true
        }
        cardSecond?.addLimitChangedListener {
            confirmButton?.isEnabled = true
        }
        header?.backButton?.onSafeClick {
            handleBack()
        }
        confirmButton?.onSafeClick {
            submitRequest()
        }

        setupAccessibilityFocus()
    }

    private fun setupAccessibilityFocus() {
        registerAccessibilityListener(accessibilityListenerOf { event ->
            if (event.eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) return@accessibilityListenerOf
            // The flag is cleared before focus is requested. The focus event raised by that
            // request then finds it false and does not request focus again.
            if (resumed) {
                resumed = false
                requestAccessibilityFocus(header.backButton)
            }
        })
    }

    /*
    |--------------------------------------------------------------------------
    | Functions
    |--------------------------------------------------------------------------
    */

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        hideKeyboard()
        confirmButton?.let {
            // Enabled means the user changed a limit without submitting, so a confirmation dialog
            // is shown. Otherwise the screen simply closes.
            if (it.isEnabled) {
                showConfirmationDialog()
            } else {
                finish()
            }
        }
    }

    private fun submitRequest() {
        // The result arrives asynchronously through the state observer in handleResponse, not as a
        // return value.
        viewModel.saveMaxLimits(
            intraYstLimit = cardFirst.getLimitValue(),
            interYstLimit = cardSecond.getLimitValue()
        )
    }

    private fun showConfirmationDialog() {
        // Confirming clicks the confirm button, which runs submitRequest. It then disables the
        // button so a later back press finishes without showing the dialog again. Declining
        // discards the edits and closes the screen.
        showAlertDialog(
            titleRes = R.string.my_pix_limits_increase_dialog_title,
            positiveRes = R.string.my_pix_limits_increase_dialog_confirm,
            negativeRes = R.string.pix_receipt_not_now,
            onPositiveClickButton = {
                confirmButton?.performClick()
                confirmButton?.isEnabled = false
            },
            onNegativeClickButton = {
                finish()
            }
        )
        tracker.trackDialogShown()
    }

    /*
    |--------------------------------------------------------------------------
    | NavControl
    |--------------------------------------------------------------------------
    */

    private fun goToRejectLimits() {
        hideLoading()
        startActivity(Intent(this, PixRejectLimitsActivity::class.java))
        finish()
    }

    private fun goToNotIncreased() {
        hideLoading()
        startActivity(Intent(this, LimitsNotIncreasedActivity::class.java))
        finish()
    }

    private fun goToIncreased() {
        hideLoading()
        // The result is set before finish so the calling screen receives RESULT_LIMITS_INCREASED.
        // The other exits leave the result unset.
        setResult(RESULT_LIMITS_INCREASED)
        startActivity(Intent(this, LimitsIncreasedActivity::class.java))
        finish()
    }

    /*
    |--------------------------------------------------------------------------
    | Companion
    |--------------------------------------------------------------------------
    */

    companion object {
        const val LIMITS_EXTRA = "Limits"

        /**
         * Only goToIncreased sets this result code.
         */
        const val RESULT_LIMITS_INCREASED = 33
    }
}
