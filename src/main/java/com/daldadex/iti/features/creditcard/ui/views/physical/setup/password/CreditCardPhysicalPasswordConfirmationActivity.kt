/*
 * Second step of a physical credit card password setup: the user re-enters the password handed
 * over by the previous screen, and the view model checks that it matches before sending it to the
 * backend. The view model's LiveData drives this screen. Loading toggles the button spinner, the
 * match and automatic-debit results share one state handler, and the automatic-debit toggle is
 * cached in a field. The setupCard flag chooses between plain password confirmation and
 * automatic-debit setup, and after success it chooses the next screen. Error screens return
 * through onActivityResult either to retry or to hand control back to the setup screen.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isKeyboardVisible
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.PasswordSetupResponse
import com.daldadex.iti.features.creditcard.presentation.model.PasswordConfirmationViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordConfirmationViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity
import com.elrerix.itipassword.ItiPassword
import javax.inject.Inject

class CreditCardPhysicalPasswordConfirmationActivity : BaseCoreActivity(R.layout.activity_creditcard_physical_password_confirmation, true) {

    @Inject
    lateinit var viewModel: CreditCardPhysicalPasswordConfirmationViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    private val headerPassword by lazy { findViewById<OnboardHeader>(R.id.headerPassword) }
    private val itiPassword by lazy { findViewById<ItiPassword>(R.id.itiPasswordConfirmation) }
    private val btnPasswordConfirm by lazy { findViewById<LoadingButton>(R.id.btnPasswordConfirm) }

    /**
     * Mirrors automaticDebitToggle and is read only by handleConfirmedResult to pick the unblock
     * or help route; it stays false until that LiveData emits.
     */
    private var automaticDebitEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_FFFFFF)
        tracker.trackScreenLoad()

        // Stores the first password in the view model so the later match check has something to
        // compare against; if the extra is missing, nothing is stored.
        intent.getStringExtra(BUNDLE_PASSWORD)?.let { password ->
            viewModel.updatePassword(password)
        }

        // The button starts disabled and only onMatchSuccess enables it, so confirm cannot be
        // tapped before a matching password has been typed.
        disableConfirmButton()
        setupConfirmListener()
        setupHeaderListener()
        setLoadingObserver()
        setPasswordValidationObserver()
        initViewModel()
        setToggleAutomaticDebitSetupCardObserver()
        setPasswordFilledListener()
        showKeyboardIfNeeded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every return, whatever the codes, so the hidden password field does not keep
        // focus.
        itiPassword.clearFieldFocus()
        // The generic error screen is opened with RC_RESET_FLOW as its result code. When that code
        // comes back, the setup-card state is observed again so the password is confirmed again
        // (with the automatic debit when the card is being set up).
        if (resultCode == RC_RESET_FLOW) {
            // Drops the observer added by onConfirmClicked so only one handler reacts. Because the
            // activity is active here, the new LiveData observer receives the current setupCard
            // value at once, which re-sends the confirmation.
            viewModel.setupCard.removeObservers(this@CreditCardPhysicalPasswordConfirmationActivity)
            viewModel.setupCard.observe(this@CreditCardPhysicalPasswordConfirmationActivity) { match ->
                handleMatchResult(match)
            }
        }

        // The backend error screen is started with this value as its request code, so returning
        // from it closes this screen and passes the same code to the caller.
        if (requestCode == RESULT_BACK_TO_SETUP) {
            setResult(RESULT_BACK_TO_SETUP)
            finish()
        }
    }

    /**
     * A true flag confirms with automatic debit; false or null falls back to the plain password
     * confirmation.
     */
    private fun handleMatchResult(match: Boolean?) {
        if (match == true) viewModel.confirmSetupCardAutomaticDebit() else viewModel.confirmPassword()
    }

    private fun resetPasswordField() {
        // The field is hidden, not cleared, so the typed password stays in the view until the
        // screen is left.
        itiPassword.setVisible(false)
        itiPassword.clearFieldFocus()
    }

    private fun setupHeaderListener() {
        headerPassword.backButton.setOnClickListener {
            onHeaderClick()
        }
    }

    private fun onHeaderClick() {
        resetPasswordField()
        onBackPressed()
    }

    private fun showKeyboardIfNeeded() {
        // Avoids toggling the keyboard closed when it is already showing.
        if (!isKeyboardVisible()) {
            itiPassword.openKeyboard()
        }
    }

    private fun setupConfirmListener() {
        btnPasswordConfirm.btWithLoading.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        // The check is requested before the observer exists; the observer then handles whatever
        // setupCard holds, whether it was already set or arrives later.
        viewModel.checkSetupCard()
        // Observed once: a new observer would also get the earlier result at once.
        if (!viewModel.setupCard.hasObservers()) {
            viewModel.setupCard.observe(this@CreditCardPhysicalPasswordConfirmationActivity) { match ->
                handleMatchResultAfterConfirm(match)
            }
        }
        // Hiding the field right after the tap stops the password from being edited while the
        // request is running.
        resetPasswordField()
    }

    private fun handleMatchResultAfterConfirm(match: Boolean?) {
        if (match == true) viewModel.confirmSetupCardAutomaticDebit() else viewModel.confirmPassword()
    }

    private fun disableConfirmButton() {
        btnPasswordConfirm.btWithLoading.isEnabled = false
    }

    private fun enableConfirmButton() {
        btnPasswordConfirm.btWithLoading.isEnabled = true
    }

    private fun setLoadingObserver() {
        viewModel.loading.observeLiveData(this) { loading ->
            toggleButtonLoading(loading)
        }
    }

    private fun setPasswordValidationObserver() {
        // Both result streams go through the same handler, so a Match, Confirmed or error state is
        // treated the same way whichever call produced it.
        viewModel.matchResult.observeLiveData(this) { state ->
            processPasswordConfirmationState(state)
        }

        viewModel.automaticDebitResult.observeLiveData(this) { state ->
            processPasswordConfirmationState(state)
        }
    }

    private fun initViewModel() {
        viewModel.loadAutomaticDebitToggle()
    }

    private fun setToggleAutomaticDebitSetupCardObserver() {
        viewModel.automaticDebitToggle.observeLiveData(this) { isEnabled ->
            statusToggleAutomaticDebitSetupCardToggle(isEnabled)
        }
    }

    private fun statusToggleAutomaticDebitSetupCardToggle(enabled: Boolean) {
        automaticDebitEnabled = enabled
    }

    private fun setPasswordFilledListener() {
        // Fires on each change to the last field. Filling it triggers a match check, and clearing
        // it disables the button again, so editing after a match forces a new check.
        itiPassword.addOnLastFieldFilledListener { lastFieldFilled ->
            if (lastFieldFilled) submitPassword() else disableConfirmButton()
        }
    }

    private fun submitPassword() =
        viewModel.matchPassword(itiPassword.getPassword())

    /**
     * Any state not listed here, including new subtypes, ends in onUnknownError and the generic
     * error screen.
     */
    private fun processPasswordConfirmationState(state: PasswordConfirmationViewData) {
        if (state is PasswordConfirmationViewData.Match) {
            onMatchSuccess()
        } else if (state is PasswordConfirmationViewData.Confirmed) {
            onConfirmed(state.response)
        } else if (state is PasswordConfirmationViewData.MatchError) {
            onMatchError()
        } else if (state is PasswordConfirmationViewData.NetworkError) {
            showNetworkError()
        } else if (state is PasswordConfirmationViewData.FraudAnalysisError) {
            showFraudAnalysisError()
        } else if (state is PasswordConfirmationViewData.AuthenticationError) {
            onAuthenticationError()
        } else if (state is PasswordConfirmationViewData.BackendError) {
            onBackendError(state.title, state.message)
        } else {
            onUnknownError()
        }
    }

    private fun trackAndRun(block: () -> Unit) {
        // The confirm tap is tracked only on the unknown, authentication and backend error paths;
        // network and fraud errors skip it.
        tracker.trackConfirmTap()
        block()
    }

    private fun onUnknownError() {
        trackAndRun {
            showGenericError()
        }
    }

    private fun onAuthenticationError() {
        trackAndRun {
            showGenericError()
        }
    }

    private fun showFraudAnalysisError() {
        // Opened without a result code, so this path has no retry through onActivityResult.
        startActivity(CreditCardErrorRouter.navigationIntent(this))
    }

    private fun onBackendError(title: String?, message: String?) {
        trackAndRun {
            // Null title or message become empty strings, so the error screen always gets non-null
            // text.
            showBackendErrorScreen(title.orEmpty(), message.orEmpty())
        }
    }

    private fun showGenericError() {
        CreditCardErrorRouter.showError(
            this,
            title = getString(R.string.creditcard_password_generic_error_title),
            description = getString(R.string.creditcard_password_generic_error_subtitle),
            buttonText = getString(R.string.try_again),
            isPrimaryButton = true,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_generico,
            resultCode = RC_RESET_FLOW
        )
    }

    private fun showBackendErrorScreen(title: String, message: String) {
        CreditCardErrorRouter.showError(
            this,
            requestCode = RESULT_BACK_TO_SETUP,
            resultCode = RESULT_BACK_TO_SETUP,
            title = title,
            description = message,
            buttonText = getString(R.string.creditcard_password_backend_error_button_text),
            isPrimaryButton = true,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_generico,
        )
    }

    private fun showNetworkError() {
        CreditCardErrorRouter.showConnectionError(this, tracker)
    }

    private fun onMatchError() {
        itiPassword.showPasswordsDontMatchError()
        // A mismatch disables the button even if an earlier entry had matched.
        disableConfirmButton()
    }

    private fun onMatchSuccess() {
        itiPassword.hideError()
        enableConfirmButton()
    }

    private fun onConfirmed(response: PasswordSetupResponse) {
        // Because the activity is still active, the observer gets the current setupCard value
        // right away, so the next screen is started before finish takes effect.
        viewModel.setupCard.observe(this@CreditCardPhysicalPasswordConfirmationActivity) { match ->
            handleConfirmedResult(match, response)
        }
        finish()
    }

    private fun handleConfirmedResult(match: Boolean?, response: PasswordSetupResponse) {
        // Example: with setupCard true and the toggle true, the unblock screen opens; with
        // setupCard true and the toggle false, the help screen opens. In both cases setupCard is
        // then reset to false.
        if (match == true) {
            if (automaticDebitEnabled) {
                startActivity(creditCardRoutes.intentUnblock())
            } else {
                startActivity(creditCardRoutes.intentHelp())
            }

            viewModel.updateSetupCard(false)
        } else {
            tracker.trackSuccess()
            itiPassword.setVisible(false)
            // The success screen receives the response's title, message and maximum delivery date,
            // and RESULT_OK tells the caller the setup finished.
            val intent = Intent(this, CreditCardPhysicalSetupSuccessActivity::class.java)
                .putExtra(BUNDLE_TITLE, response.title)
                .putExtra(BUNDLE_MESSAGE, response.message)
                .putExtra(BUNDLE_MAX_DELIVERY_DATE, response.maxDeliveryDate)

            startActivity(intent)
            setResult(Activity.RESULT_OK)
        }
    }

    private fun toggleButtonLoading(loading: Boolean) {
        btnPasswordConfirm.setLoadingState(loading)
    }

    companion object {
        /**
         * Key under which the previous screen passes the first password; the other keys carry the
         * response fields to the success screen.
         */
        private const val BUNDLE_PASSWORD = "BUNDLE_PASSWORD"
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
        private const val BUNDLE_MAX_DELIVERY_DATE = "BUNDLE_MAX_DELIVERY_DATE"

        // Result sent back by the generic error screen to retry the flow
        private const val RC_RESET_FLOW = 1002

        // Request/result code of the backend error screen that returns to the setup
        private const val RESULT_BACK_TO_SETUP = 1003
    }
}
