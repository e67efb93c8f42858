/*
 * A subclass supplies the presenter, the texts and the tracker pages, and onViewCreated builds the
 * screen from them. Full codes go to presenter.validateCode, and resend goes to
 * presenter.sendCode(true). The presenter answers through the View methods. successSend runs a
 * countdown that ends by showing resend, and errorSend shows the error and resend right away.
 * Exits go through validateCodeSuccess or cancelFlow, and both close the hosting DialogFragment.
 * The public fields must be set before the view is created.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.TrackerServiceApp
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.CodeInputListenerAdapter
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.CodeInputView
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.CellphoneValidatorListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.AccessibilityUtils
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.countDownTimer
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.gone
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.visible
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.google.gson.JsonObject

/**
 * The code validation screen: it asks for the code sent to [phoneNumber] (by SMS or WhatsApp, as the
 * subclass says), counts down till a new code may be asked, and validates the typed code. In the
 * transactional flow the result goes to [onTokenAction] or [subscriber]; in the cellphone validator
 * flow, to the activity (a [CellphoneValidatorListener]).
 */
abstract class BaseCodeValidation : Fragment(R.layout.itausdkauth_fragment_code_validation),
    CodeValidationContract.View, HeaderListener {

    /**
     * Used only in the transactional flow; cancelFlow tells it CANCELED.
     */
    var onTokenAction: BaseDialog.OnTokenAction? = null
    var subscriber: AuthenticatorSubscriber<AuthenticationResult>? = null
    /**
     * Read when the view is created, to pick the title, and again on each exit, to pick who gets
     * the result.
     */
    var isTransactionalFlow: Boolean = true
    /**
     * A null number is shown as an empty string in both the text and its description.
     */
    var phoneNumber: String? = null

    /**
     * Lazy, so the subclass's onPresenter runs on first use rather than while the base is being
     * constructed, when the subclass's own properties are not yet initialized.
     */
    protected val mPresenter: CodeValidationPresenter by lazy { onPresenter() }

    /**
     * These are assigned in onViewCreated; a presenter callback that comes before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var codeInput: CodeInputView
    private lateinit var timerText: TextView
    private lateinit var resendButton: Button
    private lateinit var messageText: TextView
    private lateinit var errorTitle: TextView
    private lateinit var errorMessage: TextView
    private lateinit var progressView: ProgressView
    /**
     * At most one countdown at a time; it is cancelled before a new one starts and on every exit.
     */
    private var timer: CountDownTimer? = null

    abstract fun onPresenter(): CodeValidationPresenter
    abstract fun getListTracker(): List<TrackerPageName>
    abstract fun onNameScreen(): String
    @StringRes abstract fun onTextPhoneMessage(): Int
    @StringRes abstract fun onTextPhoneAccessibility(): Int
    @StringRes abstract fun onTitleTransactional(): Int
    @StringRes abstract fun onTitleTransactionalAccessibility(): Int
    @StringRes abstract fun onTitleNonTransactional(): Int
    @StringRes abstract fun onTitleNonTransactionalAccessibility(): Int
    @StringRes abstract fun onTextErrorTitle(): Int
    @StringRes abstract fun onTextErrorMessage(): Int
    @StringRes abstract fun onMessageAccessibilityTime(): Int
    @StringRes abstract fun onSuccessMessage(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderView>(R.id.header).updateHeader(this)
        codeInput = view.findViewById(R.id.code_input)
        timerText = view.findViewById(R.id.tv_timer)
        resendButton = view.findViewById(R.id.bt_resend_code)
        messageText = view.findViewById(R.id.tv_code_message)
        errorTitle = view.findViewById(R.id.tv_code_error_title)
        errorMessage = view.findViewById(R.id.tv_code_error_message)
        progressView = view.findViewById(R.id.progress_view)

        val title = view.findViewById<TextView>(R.id.tv_code_title)
        if (isTransactionalFlow) {
            title.setText(onTitleTransactional())
            // The description lets screen readers announce a different text from the one shown.
            title.contentDescription = getString(onTitleTransactionalAccessibility())
        } else {
            title.setText(onTitleNonTransactional())
            title.contentDescription = getString(onTitleNonTransactionalAccessibility())
        }
        AccessibilityUtils.setViewAsHeading(title)
        val phone = view.findViewById<TextView>(R.id.tv_code_phone)
        // The string resources take the phone number as their format argument.
        phone.text = getString(onTextPhoneMessage(), phoneNumber.orEmpty())
        phone.contentDescription = getString(onTextPhoneAccessibility(), phoneNumber.orEmpty())

        // Each full code is passed to the presenter for validation.
        codeInput.codeInputListener = CodeInputListenerAdapter { mPresenter.validateCode(it) }
        resendButton.setOnClickListener {
            TrackerServiceApp.validateCode.trackerActionResend()
            // The resend is tracked first, and the true flag marks the request as a resend.
            mPresenter.sendCode(true)
        }

        // The tracker's screen list is reset and then filled with the subclass's pages each time
        // the view is created.
        TrackerServiceApp.validateCode.clearScreen()
        TrackerServiceApp.validateCode.addScreen(*getListTracker().toTypedArray())
    }

    override fun onDestroyView() {
        // Cancelled so the countdown's end does not change views that have already been destroyed.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun successSend(isResend: Boolean, expirationTime: Int) {
        hideError()
        resendButton.gone()
        timerText.visible()
        // An earlier countdown is cancelled so that a resend never leaves two timers running.
        timer?.cancel()
        timer = timerText.countDownTimer(
            requireContext(), TIME_PATTERN, ONE_SECOND_IN_MILLIS, ONE_MINUTE_IN_SECONDS,
            expirationTime, onMessageAccessibilityTime()
        ) {
            // When the countdown ends, the timer is hidden and resend is offered.
            timerText.gone()
            resendButton.visible()
        }.start()
    }

    override fun errorSend() {
        showError(getString(onTextErrorTitle()), getString(onTextErrorMessage()))
        // After a failed send, resend appears at once, so the user can try again without waiting.
        resendButton.visible()
    }

    override fun showLoadingView() {
        progressView.show()
    }

    override fun hideLoadingView() {
        progressView.hide()
    }

    override fun validateCodeSuccess() {
        hideError()
        messageText.setText(onSuccessMessage())
        messageText.visible()
        timer?.cancel()
        // This method itself tells only the cellphone validator activity, with backButtonPressed
        // false; in the transactional flow it just closes.
        if (!isTransactionalFlow) {
            (activity as? CellphoneValidatorListener)?.onCellphoneValidationSuccess(result(backButtonPressed = false))
        }
        // Closes the parent only when it is a DialogFragment; any other parent is left open.
        closeFlow()
    }

    override fun showIncorrectCodeError() {
        showError(getString(R.string.incorrect_code_title), getString(R.string.incorrect_code_message))
        // The fields are emptied and focus returns to the first one, so the user can retype the
        // code.
        codeInput.clear()
    }

    /** Back leaves the flow as cancelled. */
    override fun onLeftButtonPressed() {
        cancelFlow()
    }

    override fun onRightButtonPressed() {
        // Close is tracked and then leaves exactly as back does.
        TrackerServiceApp.validateCode.trackerActionClose()
        cancelFlow()
    }

    private fun cancelFlow() {
        timer?.cancel()
        // A transactional flow reports CANCELED to onTokenAction. Otherwise the activity gets a
        // failure with backButtonPressed true.
        if (isTransactionalFlow) {
            onTokenAction?.onAction(BaseDialog.CANCELED)
        } else {
            (activity as? CellphoneValidatorListener)?.onCellphoneValidationFailure(result(backButtonPressed = true))
        }
        closeFlow()
    }

    private fun closeFlow() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * The title and message are always shown together and hidden together.
     */
    private fun showError(title: String, message: String) {
        errorTitle.text = title
        errorMessage.text = message
        errorTitle.visible()
        errorMessage.visible()
    }

    private fun hideError() {
        errorTitle.gone()
        errorMessage.gone()
    }

    /**
     * For example, a cancel yields {"backButtonPressed": true}.
     */
    private fun result(backButtonPressed: Boolean) = JsonObject().apply {
        addProperty(BACK_BUTTON_PRESSED, backButtonPressed)
    }

    companion object {
        /** The member of the validator's answer that tells the user left with back or close. */
        const val BACK_BUTTON_PRESSED = "backButtonPressed"
        /**
         * Two zero-padded numbers, fed to countDownTimer along with the tick length and the
         * seconds in a minute.
         */
        private const val TIME_PATTERN = "%02d:%02d"
        private const val ONE_SECOND_IN_MILLIS = 1000L
        private const val ONE_MINUTE_IN_SECONDS = 60L
    }
}
