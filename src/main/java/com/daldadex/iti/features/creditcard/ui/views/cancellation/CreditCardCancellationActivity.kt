/*
 * Shows the credit card cancellation confirmation screen and turns the view model's authentication
 * and cancellation states into loading feedback, navigation and error screens. Tapping confirm
 * calls viewModel.authenticate(), and the screen reacts through two observers, on authResult and
 * on cancelResult, which route every state other than StateSuccess and StateLoading through
 * handleFailure. While cancellation is loading, a bottom-sheet dialog kept in the dialog field is
 * shown, both action buttons are disabled, and back navigation is ignored. Error screens are
 * opened through resultLauncher, and their result can start authenticate() again.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText

import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.core.extensions.setOnClickListenerWithDebounce
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.showToastFromRes
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.extensions.isCreditCardThrowable
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show

import javax.inject.Inject

import com.daldadex.iti.features.creditcard.R

class CreditCardCancellationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_cancellation, true) {

    /**
     * Read right after super.onCreate, so it must already be injected by then; reading an unset
     * lateinit var throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardCancellationViewModel

    /**
     * Assigned only by showDialog(true), so it stays uninitialized until the first cancellation
     * loading state, which is why it is checked with isInitialized before dismissing.
     */
    lateinit var dialog: BottomSheetView

    // region Components
    private val btnBack by lazy { findViewById<Button>(R.id.btnBackCancellation) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.titleCancellation) }
    private val tvFirstMessage by lazy { findViewById<TextView>(R.id.firstMessageCancellation) }
    private val tvSecondMessage by lazy { findViewById<TextView>(R.id.secondMessageCancellation) }
    private val btnConfirmation by lazy { findViewById<Button>(R.id.btnConfirmation) }
    private val btnCancel by lazy { findViewById<Button>(R.id.btnCancel) }
    private val authenticationLoading by lazy { findViewById<ProgressBar>(R.id.pbCancellationAuthenticationLoading) }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.iti_c_white, true)
        tracker.trackScreen()
        setupUi()
    }
    // endregion

    // region UI Setup
    private fun setupUi() {
        setupBackButton()
        setupConfirmButton()
        setupCancelButton()
        setupMessages()
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Authentication state drives only the small progress bar and a toast, while cancellation
        // state drives the blocking dialog and the enabled state of the buttons.
        viewModel.authResult.observeNonNull(this, ::handleCreditCardAuthenticationState)
        viewModel.cancelResult.observeNonNull(this) { handleCancelState(it) }
    }

    private fun handleCreditCardAuthenticationState(response: StateResponse<Any>) {
        when (response) {
            is StateSuccess -> authenticationLoading.hide()
            is StateLoading -> {
                authenticationLoading.show()
                // The toast is shown again on every loading emission from authResult.
                showToastFromRes(R.string.acs_loading)
            }
            else -> {
                // handleFailure also calls setLoading(false) for cancelled, error and network
                // states, so an authentication failure dismisses any open loading dialog and
                // re-enables the buttons.
                authenticationLoading.hide()
                handleFailure(response)
            }
        }
    }

    private fun handleCancelState(response: StateResponse<Any>) {
        when (response) {
            is StateSuccess -> {
                // The dialog is dismissed and the buttons re-enabled before the success screen
                // starts, because this activity is not finished and stays underneath it.
                setLoading(false)
                navigateToSuccess()
            }
            is StateLoading -> {
                setLoading(true)
            }
            else -> {
                handleFailure(response)
            }
        }
    }

    /**
     * Shared by both observers; any state not matched here is ignored, which leaves the current
     * loading UI unchanged.
     */
    private fun handleFailure(response: StateResponse<Any>) {
        when (response) {
            is StateCancelled -> setLoading(false)
            is StateError -> {
                setLoading(false)
                handleError(response.error)
            }
            is StateNetworkError -> {
                setLoading(false)
                resultLauncher.launch(
                    CreditCardErrorRouter.connectionErrorIntent(this, tracker)
                )
            }
            else -> Unit
        }
    }

    private fun navigateToSuccess() {
        startActivity(CreditCardRouter.createCancellationSuccessIntent(this))
    }

    private fun handleError(e: Throwable) {
        // A throwable that isCreditCardThrowable accepts leads to the success screen, as a success
        // would; any other error opens the system error screen, whose result can restart
        // authentication.
        if (e.isCreditCardThrowable()) {
            navigateToSuccess()
        } else {
            resultLauncher.launch(
                CreditCardErrorRouter.systemErrorIntent(this, tracker)
            )
        }
    }

    private fun setupBackButton() {
        btnBack.setOnClickListener {
            handleBack()
        }
    }

    private fun setupConfirmButton() {
        btnConfirmation.setOnClickListenerWithDebounce {
            viewModel.authenticate()
        }
    }

    @Deprecated("Em vez de chamar novamente a tela de gestão, criar nova task no inicio do fluxo de cancelamento e finalizar aqui")
    private fun setupCancelButton() {
        btnCancel.setOnClickListenerWithDebounce {
            // Opens the settings screen on top without finishing this activity.
            startActivity(CreditCardSettingsActivity.createIntent(this@CreditCardCancellationActivity))
        }
    }

    private fun setupMessages() {
        tvTitle.setHeading()
        tvFirstMessage.setHtmlText(getString(R.string.creditcard_cancellation_first_message))
        tvSecondMessage.setHtmlText(getString(R.string.creditcard_cancellation_second_message))
    }
    // endregion

    // region Loading State
    private fun showDialog(show: Boolean) {
        // Each show creates a new dialog and replaces the field, so only the most recently shown
        // dialog can be dismissed. Hiding does nothing when no dialog has been shown yet.
        if (show) {
            dialog = CreditCardRouter.getLoadingDialog(this)
        } else if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    private fun setLoading(loading: Boolean) {
        showDialog(loading)
        setButtonsEnabled(!loading)
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        btnCancel.isEnabled = isEnabled
        btnConfirmation.isEnabled = isEnabled
    }

    private fun isLoading(): Boolean {
        // Only cancelResult is checked, so back still works while authentication is loading.
        return viewModel.cancelResult.value is StateLoading
    }
    // endregion

    // region Navigation
    override fun onBackPressed() {
        // System back and the on-screen back button both go through handleBack, so both are
        // ignored during cancellation loading.
        handleBack()
    }

    private fun handleBack() {
        if (!isLoading()) {
            super.onBackPressed()
        }
    }
    // endregion

    // region Activity Result
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Result code 1002 from the error screen asks for a new attempt
        if (result?.resultCode == 1002) {
            // A retry uses the same authenticate() call as the confirm button, so the existing
            // observers handle its states again.
            viewModel.authenticate()
        }
    }
    // endregion
}
