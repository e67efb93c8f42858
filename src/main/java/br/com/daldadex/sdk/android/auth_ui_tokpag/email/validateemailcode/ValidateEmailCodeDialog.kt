/*
 * Runs the email code flow from the view's creation. onViewCreated binds the screen, wires full
 * codes to the presenter and asks EmailController to send a code. A successful send starts the
 * countdown; a failed send ends the flow. The presenter answers through the View methods. Every
 * exit goes through finish, which cancels the timer, tells the activity with a backButtonPressed
 * flag and dismisses. binding lives only from onCreateView to onDestroyView, so any callback that
 * comes later finds it null and does nothing to the view.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email.validateemailcode

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.CodeInputListenerAdapter
import br.com.daldadex.sdk.android.auth_ui_tokpag.databinding.ItausdkauthFragmentEmailCodeBinding
import br.com.daldadex.sdk.android.auth_ui_tokpag.email.EmailValidatorListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.email.emailrequest.EmailRequestContract
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.countDownTimer
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.gone
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.visible
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.BaseCodeValidation
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.iti.EmailController
import br.com.daldadex.sdk.android.authcore.iti.model.EmailDTO
import com.google.gson.JsonObject

/**
 * The email validation: it sends a code to [email], asks for it and validates it
 * ([ValidateEmailCodePresenter]); the result goes to the activity (an [EmailValidatorListener]).
 */
class ValidateEmailCodeDialog : BaseDialog(), ValidateEmailCodeContract.View, EmailRequestContract.View {

    /**
     * Must be set before the view is created, because both the label and the send request read it
     * then.
     */
    var email: String = ""

    private var binding: ItausdkauthFragmentEmailCodeBinding? = null
    /**
     * Built once with the dialog itself as its view, when the dialog is constructed.
     */
    private val presenter = ValidateEmailCodePresenter(this)
    private var timer: CountDownTimer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        return themeManager.checkDialogTheme(super.onCreateDialog(themeManager.dialogTheme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.itausdkauth_fragment_email_code, container, false)
            .also { binding = ItausdkauthFragmentEmailCodeBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvValidateEmailCodeTitle.setText(R.string.itausdkauth_email_code_title)
        binding.tvEmailCodeLabel.text = getString(R.string.itausdkauth_email_code_label, email)
        binding.tvBackButton.setOnClickListener { onBackPressed() }
        binding.civEmailCode.codeInputListener = CodeInputListenerAdapter { presenter.validateEmailCode(it) }
        // A code is requested every time the view is created, including when it is created again
        // after a configuration change.
        requestEmailCode()
    }

    override fun onDestroyView() {
        // The timer is cancelled and the binding dropped, so late ticks and late server or
        // presenter answers cannot touch a destroyed view.
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }

    private fun requestEmailCode() {
        showLoadingView()
        // Both handlers hide the loading first. A failed send ends the whole dialog as a failure
        // rather than offering a retry.
        EmailController.getInstance().sendEmailCode(EmailDTO(email)).subscribe(
            { response -> hideLoadingView(); showSuccessEmailRequest(response.expirationTime) },
            { hideLoadingView(); showFailedEmailRequest() }
        )
    }

    override fun showSuccessEmailRequest(expirationTime: Int?) {
        val binding = binding ?: return
        // Clears any error left from an earlier attempt.
        binding.llEmailCodeErrorContainer.gone()
        // Counts down from expirationTime seconds, or from DEFAULT_EXPIRATION_TIME when the server
        // gives none, ticking each second; when it ends, the timer text is hidden.
        timer = binding.tvTimer.countDownTimer(
            requireContext(), TIME_PATTERN, ONE_SECOND_IN_MILLIS, ONE_MINUTE_IN_SECONDS,
            expirationTime ?: DEFAULT_EXPIRATION_TIME, R.string.itausdkauth_email_counter_message
        ) { binding.tvTimer.gone() }.start()
    }

    override fun showFailedEmailRequest() = dismissDialogOnFailure()

    /**
     * The presenter calls this and the other View methods below to end or update the flow.
     */
    override fun dismissDialogOnSuccess() = finish(success = true, backButtonPressed = false)

    override fun dismissDialogOnFailure() = finish(success = false, backButtonPressed = false)

    override fun showExpiredCodeError() =
        showError(R.string.itausdkauth_email_code_expired_title, R.string.itausdkauth_email_code_expired_message)

    override fun showIncorrectCodeError() {
        showError(R.string.incorrect_code_title, R.string.incorrect_code_message)
        // The fields are emptied and focus returns to the first one, so the user can type again
        // while the error stays shown.
        binding?.civEmailCode?.clear()
    }

    override fun showLoadingView() {
        binding?.progressView?.show()
    }

    override fun hideLoadingView() {
        binding?.progressView?.hide()
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Leaving with back also reports a failure, but backButtonPressed is true, so the activity
        // can tell a user exit apart from a failed validation.
        finish(success = false, backButtonPressed = true)
    }

    private fun showError(title: Int, message: Int) {
        val binding = binding ?: return
        binding.tvEmailCodeErrorTitle.setText(title)
        binding.tvEmailCodeErrorMessage.setText(message)
        binding.llEmailCodeErrorContainer.visible()
    }

    private fun finish(success: Boolean, backButtonPressed: Boolean) {
        // Stops the countdown whatever the outcome, so it never ticks after the dialog is
        // dismissed.
        timer?.cancel()
        // For example, back yields {"backButtonPressed": true}, and a validated code yields
        // {"backButtonPressed": false}.
        val result = JsonObject().apply { addProperty(BaseCodeValidation.BACK_BUTTON_PRESSED, backButtonPressed) }
        // If the activity is not an EmailValidatorListener, no one is told, but the dialog is
        // still dismissed.
        val listener = activity as? EmailValidatorListener
        if (success) listener?.onEmailValidationSuccess(result) else listener?.onEmailValidationFailure(result)
        // Allowing state loss lets asynchronous answers close the dialog even after the activity
        // has saved its state.
        dismissAllowingStateLoss()
    }

    private companion object {
        const val TIME_PATTERN = "%02d:%02d"
        const val ONE_SECOND_IN_MILLIS = 1000L
        const val ONE_MINUTE_IN_SECONDS = 60L
        /**
         * In seconds, like the server's expirationTime.
         */
        const val DEFAULT_EXPIRATION_TIME = 120
    }
}
