/*
 * Drives the screen where a user types a six-character confirmation code that was sent by SMS or
 * WhatsApp, then asks the view model to check it and to save the phone number. onCreate reads the
 * intent extras, starts a 60-second countdown, registers LiveData observers, builds the text and
 * the resend dialog, and wires two inputs: a six-field code view and a single EditText shown when
 * accessibility services are on. Typing six characters into either input calls submitCode. A valid
 * code leads to updatePhone, whose emission ends the flow. A wrong code, the end of the countdown
 * or a failed resend turns the timer text into a resend control that opens ResendCodeDialog or an
 * unavailable-service error, depending on resendCount.
 */
package com.daldadex.iti.features.onboarding.phone

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.sdk.customviews.authentication.AuthenticationView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import br.com.daldadex.iti.sdk.customviews.extensions.startGenericError
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.onboard.model.phone.CodeValidation
import com.daldadex.iti.common.domain.onboard.model.phone.ConfirmationMethodChannel
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.getAttrColor
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isNamedActivity
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.setAccessibilityEnabled
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.showKeyboard
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.features.onboarding.phone.dialog.ResendCodeDialog
import com.daldadex.iti.features.onboarding.phone.dialog.ResendCodeDialogListener
import crypto.DecodeState6
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KProperty

/**
 * Results handed back to the caller are 801 after a completed secondary flow, 802 when the
 * dialog's edit-phone action or request 885 ends the screen, and 803 on back.
 */
class OnboardPhoneCodeConfirmationActivity : BaseOnboardActivity() {

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var viewModel: OnboardPhoneViewModel

    /**
     * These views resolve lazily on first access, so none may be touched before setContentView
     * runs in onCreate.
     */
    private val rootView: ConstraintLayout by lazy { findViewById(R.id.rootView) }
    private val onboardHeader: OnboardHeader by lazy { findViewById(R.id.onboardHeader) }
    private val timerView: TextView by lazy { findViewById(R.id.tvTimer) }
    private val titleView: TextView by lazy { findViewById(R.id.tvOnboardPasswordTitle) }
    private val wrongCodeView: TextView by lazy { findViewById(R.id.tvWrongCodeInput) }
    private val phoneValidateCodeView: AuthenticationView by lazy { findViewById(R.id.phoneValidateCodeView) }
    private val authenticationFieldSix: EditTextAuthentication by lazy { findViewById(R.id.etAuthenticationFieldSix) }
    private val authenticationFieldOne: EditTextAuthentication by lazy { findViewById(R.id.etAuthenticationFieldOne) }
    private val accessibilityEditText: EditText by lazy { findViewById(R.id.accessibilityPhoneValidateCodeView) }

    /**
     * Assigned by startCountdown, which replaces the instance on every call, so the running timer
     * must be cancelled before a new one starts.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Set by showResendDialog, which setupUi calls during onCreate; onResume and onDestroy read
     * isAdded and so rely on onCreate having run first.
     */
    private lateinit var resendDialog: ResendCodeDialog
    /**
     * Incremented once per retryValidation; the timer click handler compares it with 1 and 2 to
     * choose the next resend action.
     */
    private var resendCount = 0
    /**
     * Kept so that onDestroy can unregister the same listener instance that was registered.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard_phone_validation)

        // A missing extra becomes an empty id, which submitCode still passes on unchanged.
        validationId = intent.getStringExtra("keyValidationId") ?: ""

        startCountdown()
        setupValidation()

        // getPhoneNumberExtra also sets isEnrichedValidation and cellPhoneNumber as side effects,
        // so it has to run before setupUi and before any code is submitted.
        val phoneNumberExtra = getPhoneNumberExtra()
        setupUi(phoneNumberExtra)

        viewModel.onRetryStateChanged(isSecondaryFlow, requestCode)
        setupAccessibilityListener()
        setupCodeInput()
    }

    override fun onDestroy() {
        // Unregistering here stops the system AccessibilityManager from calling back into a
        // destroyed activity and holding a reference to it.
        accessibilityStateListener?.let {
            (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .removeAccessibilityStateChangeListener(it)
        }
        super.onDestroy()
        if (resendDialog.isAdded) {
            resendDialog.dismiss()
            setResult(802)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 885 closes this screen with 802, whatever resultCode came back.
        if (requestCode == 885) {
            setResult(802)
            finish()
        }
    }

    override fun getHeaderIconView(): View? = onboardHeader?.backButton
    override fun getFocusView(): View? = rootView
    /**
     * There is no primary button and onContinue does nothing, because a code is submitted
     * automatically once six characters are entered.
     */
    override fun getPrimaryButton(): Button? = null
    override fun onContinue() {}
    override fun getScreenName(): String {
        // The name follows the current channel, so after the dialog switches channel, later
        // tracking reports the new screen name.
        return if (isWhatsAppValidation) "ValidacaoWhatsApp" else "ValidacaoSMS"
    }
    /**
     * Back always finishes with result 803 instead of the default result.
     */
    override fun onBackPressed() {
        setResult(803)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Clearing on every resume means a partly typed code never survives leaving and returning
        // to the screen.
        clearCodeInput()
        // While the resend dialog is attached, input setup is skipped so that focus and the
        // keyboard stay with the dialog.
        if (!resendDialog.isAdded) {
            phoneValidateCodeView.setAccessibilityEnabled(true)
            // Tablets get the single accessibility EditText with focus on the back button; phones
            // get the six-field view with the keyboard opened on field one.
            if (isTablet()) {
                onboardHeader.setFocusOnBackButton()
                setInputVisible(true)
                return
            }
            setInputVisible(false)
            authenticationFieldOne.showKeyboard()
        }
    }

    private fun setupValidation() {
        observeCodeValidation()
        observeRequestSms()
        observePhoneUpdate()
        val title = viewModel.screenLiveData
        observeScreen(title)
    }

    /**
     * Reads the enriched flag and returns display text: the raw enriched phone string, or the
     * stored cell phone formatted by formatPhoneNumber.
     */
    private fun getPhoneNumberExtra(): String {
        isEnrichedValidation = intent.getBooleanExtra("keyEnrichedPhoneValidation", false)

        return if (isEnrichedValidation) {
            intent.getStringExtra("keyEnrichedPhoneData").orEmpty()
        } else {
            cellPhoneNumber = intent.getParcelableExtra<UserCellPhoneDTO>("keyCellphoneNumber") ?: UserCellPhoneDTO()
            formatPhoneNumber(cellPhoneNumber.areaCode, cellPhoneNumber.number)
        }
    }

    private fun setupUi(phoneNumberExtra: String) {
        updateHeaderTitle(R.string.title_onboard_validate_contact)
        configureHeader()
        setupCodeTextWatcher()
        setupClickListeners()
        phoneValidateCodeView.setPasswordVisible(true)
        updateDescription(phoneNumberExtra)
        // Builds the dialog with a null channel, so no "KeyServiceUnavailable" argument is set;
        // the dialog is only prepared here and is shown later by showResendDialogIfNeeded.
        showResendDialog(getPhoneNumberExtra(), null)
    }

    private fun setupClickListeners() {
        // Taps do nothing while the view is disabled, which it is during a countdown. With
        // alternative validation on: resendCount 1 calls requestCode when isFlowEnabled holds,
        // otherwise the unavailable error; resendCount 2 or more always shows that error.
        // Otherwise, for example on the first tap with resendCount 0, the dialog opens.
        timerView.setOnClickListener {
            if (it.isEnabled) {
                onboardingTracker.trackAction(getScreenName(), "Reenviar")
                if (isNamedActivity(localClassName)) {
                    if (resendCount == 1 && viewModel.isAlternativeValidationEnabled) {
                        if (viewModel.isFlowEnabled(isEnrichedValidation)) {
                            requestCode()
                        } else {
                            onRetryClicked()
                        }
                    } else {
                        if (resendCount >= 2 && viewModel.isAlternativeValidationEnabled) {
                            onRetryClicked()
                        } else {
                            showResendDialogIfNeeded()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the dialog with the current channel passed as "KeyServiceUnavailable", then shows
     * it.
     */
    private fun requestCode() {
        val channel = if (!isWhatsAppValidation) ConfirmationMethodChannel.SMS else ConfirmationMethodChannel.WHATS_APP
        showResendDialog(getPhoneNumberExtra(), channel)
        showResendDialogIfNeeded()
    }

    private fun showResendDialogIfNeeded() {
        // The guard avoids adding the same fragment to the FragmentManager twice.
        if (!resendDialog.isAdded) {
            resendDialog.show(supportFragmentManager, localClassName)
        }
    }

    /**
     * Formats the title from the method, phone and disclaimer strings, then bolds the first
     * occurrence of the method and of the disclaimer; setSpan depends on both strings being found
     * in the formatted title.
     */
    private fun updateDescription(formattedPhone: String) {
        val method = if (isWhatsAppValidation) getString(R.string.tv_phone_validation_option_whatsapp)
        else getString(R.string.tv_phone_validation_option_sms)
        val disclaimer = getString(R.string.tv_phone_validation_disclaimer)
        val title = getString(R.string.tv_phone_validation_title, method, formattedPhone, disclaimer)

        val methodIndex = title.indexOf(method)
        val disclaimerIndex = title.indexOf(disclaimer)

        val spannable = SpannableString.valueOf(title)

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            methodIndex,
            methodIndex + method.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            disclaimerIndex,
            disclaimerIndex + disclaimer.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        titleView.text = spannable
    }

    /**
     * Example: areaCode "11" and number "987654321" give "(11) 98765-4321"; subSequence(0, 5)
     * throws if the number has fewer than five characters.
     */
    private fun formatPhoneNumber(areaCode: String, number: String): String {
        return "($areaCode) ${number.subSequence(0, 5)}-${number.takeLast(4)}"
    }

    /**
     * The order matters: the resend control is disabled before the new request, the old timer is
     * cancelled before startCountdown replaces it, and resendCount is raised last for the next
     * click.
     */
    private fun retryValidation() {
        resetCodeFieldColors()
        timerView.isClickable = false
        timerView.isEnabled = false
        timer.cancel()
        clearCodeInput()
        sendPhoneUpdate()
        startCountdown()
        resendCount++
    }

    /**
     * Enriched validation uses checkEnrichedPhone, and the normal flow sends the stored cell phone
     * and channel; the outcomes are handled by the observers in observeRequestSms.
     */
    private fun sendPhoneUpdate() {
        if (!isEnrichedValidation) {
            viewModel.requestCode(cellPhoneNumber, isWhatsAppValidation)
        } else {
            viewModel.checkEnrichedPhone(isWhatsAppValidation)
        }
    }

    /**
     * Undoes showInvalidCode's red title and hides the error label.
     */
    private fun resetCodeFieldColors() {
        titleView.setTextColor(getColorCompat(R.color.black_dark_2A2A2A))
        wrongCodeView.setVisible(false)
    }

    private fun startCountdown() {
        timerView.setTextColor(getColorCompat(R.color.black_dark_2A2A2A))
        // Ticks every 1000 ms for 60000 ms; integer division gives whole seconds, so 59500 ms
        // remaining reads as 59. When the countdown ends, onFinish re-enables resend.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val formatted = String.format(Locale.getDefault(), "", millisUntilFinished / 1000)
                timerView.text = formatted
                val lastDigits = formatted.getLastDigits()
                timerView.contentDescription =
                    getString(R.string.acs_timer_description, lastDigits)
            }

            override fun onFinish() {
                resetResendButton()
            }
        }.start()
    }

    private fun setupCodeTextWatcher() {
        // Reacts only when field six receives a single character, then reads the whole code and
        // submits only if it has six characters, so filling the last field while others are empty
        // sends nothing.
        authenticationFieldSix.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s.toString().length == 1) {
                    val codeValue = phoneValidateCodeView.getPassword()
                    if (codeValue.length == 6) {
                        resetCodeFieldColors()
                        submitCode(codeValue)
                    }
                }
            }
        })
    }

    /**
     * The enriched path sends only the code and validationId, while the normal path adds the
     * channel and the stored phone.
     */
    private fun submitCode(value: String) {
        if (!isEnrichedValidation) {
            viewModel.submitCode(value, isWhatsAppValidation, cellPhoneNumber, validationId)
        } else {
            viewModel.confirmReceivedCode(value, validationId)
        }
    }

    private fun onRetryClicked() = showUnavailableServiceError()

    private fun openNextStep() = viewModel.loadScreen(intent.getBooleanExtra("keyNonClientFlow", false))

    /**
     * Set by getPhoneNumberExtra; read by sendPhoneUpdate, submitCode and the dialog arguments.
     */
    private var isEnrichedValidation: Boolean = false
    private var cellPhoneNumber: UserCellPhoneDTO = UserCellPhoneDTO()
    private var validationId: String = ""

    /**
     * Exactly one of the two inputs is visible; INVISIBLE keeps the hidden one's layout space, so
     * switching does not shift the screen.
     */
    private fun setInputVisible(visible: Boolean) {
        if (visible) {
            accessibilityEditText.visibility = View.VISIBLE
            phoneValidateCodeView.visibility = View.INVISIBLE
        } else {
            accessibilityEditText.visibility = View.INVISIBLE
            phoneValidateCodeView.visibility = View.VISIBLE
        }
    }

    private fun setupCodeInput() {
        // The transparent hint colour keeps the hint text from showing.
        accessibilityEditText.setHintTextColor(ContextCompat.getColor(this, R.color.transparent_edittext))
        accessibilityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Filters are rebuilt on every change so the field locks at six characters and
                // unlocks once a character is deleted.
                accessibilityEditText.filters = buildInputFilters(text)
                if (text.isNotEmpty()) {
                    accessibilityEditText.letterSpacing = 0.5f
                } else {
                    accessibilityEditText.letterSpacing = 0.0f
                }
                // Submits each time the text reaches exactly six characters.
                if (text.length == 6) {
                    resetCodeFieldColors()
                    submitCode(text)
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Example: "12345" gets LengthFilter(Int.MAX_VALUE), so there is no limit, while "123456" gets
     * LengthFilter(6), which blocks a seventh character.
     */
    fun buildInputFilters(text: String): Array<InputFilter> =
        arrayOf(if (text.length == 6) InputFilter.LengthFilter(6) else InputFilter.LengthFilter(Int.MAX_VALUE))

    private fun setupAccessibilityListener() {
        val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Fires only when the accessibility state changes, switching to the single EditText when
        // services turn on and back when they turn off; onResume sets the initial choice.
        val listener = AccessibilityManager.AccessibilityStateChangeListener {
            setInputVisible(manager.isEnabled)
        }
        accessibilityStateListener = listener
        manager.addAccessibilityStateChangeListener(listener)
    }

    /**
     * Both inputs are cleared, so whichever one is shown starts empty.
     */
    private fun clearCodeInput() {
        phoneValidateCodeView.clearFields()
        accessibilityEditText.text.clear()
    }

    private fun showSystemError() {
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }

    private fun handleError(error: Throwable) {
        when {
            error is BackendException -> handleBackendError(error)
            // Matches the exact message text, tracks it, and moves to the next screen instead of
            // showing an error; a change in that wording would send it to the else branch.
            error.message == "Onboarding Id vazio ou nulo" -> {
                onboardingTracker.trackError("Onboarding Id vazio ou nulo", RuntimeException())
                openNextStep()
            }
            else -> {
                showSystemError()
            }
        }
    }

    private fun handleBackendError(error: BackendException) {
        // Status 899 means a wrong code; network failures open the generic error screen, and other
        // backend errors show the system error dialog.
        if (error.statusCode == 899) {
            showInvalidCode()
        } else {
            if (error.isNetworkError()) {
                startGenericError()
            } else {
                if (isNamedActivity(localClassName)) {
                    systemErrorDialog.show(supportFragmentManager, localClassName)
                }
                showSystemError()
            }
        }
    }

    /**
     * Cancels the countdown and re-enables resend at once, so a new code can be requested right
     * after a wrong one; the label is also announced to accessibility services.
     */
    private fun showInvalidCode() {
        timer.cancel()
        resetResendButton()
        titleView.setTextColor(getColorCompat(R.color.error_dark_D50000))
        wrongCodeView.apply {
            setVisible(true)
            announceForAccessibility(getString(R.string.tv_invalid_phone_code))
        }
    }

    private fun observeRequestSms() {
        // On success a resend snackbar appears; on error the countdown stops and resend is
        // re-enabled before the error is shown, and any other state shows the system error dialog.
        viewModel.phoneNumberLiveData.observeState(this) { state ->
            when (state) {
                is StateSuccess<*> -> showResendSnackbar()
                is StateError<*> -> {
                    timer.cancel()
                    resetResendButton()

                    if (state.error.isNetworkError()) {
                        startGenericError()
                    } else {
                        val localName = this.localClassName
                        if (isNamedActivity(localName)) {
                            systemErrorDialog.show(supportFragmentManager, localName)
                        } else {
                            showSystemError()
                        }
                    }
                }

                else -> {
                    showSystemError()
                }
            }
        }
        // Covers the enriched resend path; any state other than success shows the system error
        // dialog.
        viewModel.enrichedPhoneLiveData.observeState(this) { state ->
            when (state) {
                is StateSuccess<*> -> {
                    showResendSnackbar()
                }

                else -> {
                    showSystemError()
                }
            }
        }
    }

    private fun observeCodeValidation() {
        viewModel.codeValidationLiveData.observeState(this) { state ->
            when (state) {
                is StateSuccess<*> -> {
                    // The cast throws if success data is not a CodeValidation; isValidCode chooses
                    // between saving the phone and showing the wrong-code message.
                    val validation = state.data as CodeValidation
                    requestPhoneUpdate(validation.isValidCode)
                }

                is StateError<*> -> {
                    handleError(state.error)
                }

                else -> {
                    showSystemError()
                }
            }
        }
    }

    private fun observePhoneUpdate() {
        // Uses plain observe, so any emission, whatever its value, ends the flow.
        viewModel.updatePhoneLiveData.observe(this) {
            handleCloseFlow()
        }
    }

    private fun requestPhoneUpdate(resultSuccess: Boolean) {
        if (resultSuccess) {
            // In the enriched flow cellPhoneNumber was never read from the intent, so this DTO
            // holds UserCellPhoneDTO's default area code and number.
            val validationId = intent.getStringExtra("keyValidationId").orEmpty()
            val userPhoneDTO = UserPhoneDTO(
                ddd = cellPhoneNumber.areaCode,
                number = cellPhoneNumber.number
            )
            viewModel.updatePhone(userPhoneDTO, validationId)
        } else {
            showInvalidCode()
        }
    }

    private fun handleCloseFlow() {
        // A secondary flow returns 801 and finishes; otherwise the next screen is loaded with the
        // non-client flag. The keyboard is hidden in both cases.
        if (isSecondaryFlow) {
            setResult(801)
            finish()
        } else {
            val nonClientFlow = intent.getBooleanExtra("keyNonClientFlow", false)
            viewModel.loadScreen(nonClientFlow)
        }
        hideKeyboard()
        if (isTablet()) onboardHeader.backButton.requestFocus()
    }

    private fun configureHeader() {
        // In the secondary flow the close button is hidden, leaving the back button.
        if (isSecondaryFlow) {
            onboardHeader.closeButton.hideView()
        }
    }

    private fun showResendSnackbar() {
        val text = if (isWhatsAppValidation) getString(R.string.title_snackbar_whatsapp_resend)
        else getString(R.string.title_snackbar_sms_resend)
        showSnackbar(textSnackBar = text)
    }

    private fun resetResendButton() {
        // Turns the timer text into the resend control, with the resend label, description and
        // gradientStart theme colour; the click handler checks isEnabled.
        timerView.apply {
            isEnabled = true
            isClickable = true
            text = getString(R.string.tv_resend_code)
            setTextColor(getAttrColor(R.attr.gradientStart))
            contentDescription = getString(R.string.acs_resend_code)
        }
    }

    /**
     * Example: "0:45" gives "45".
     */
    fun String.getLastDigits(): String = takeLast(2)

    /**
     * Each call creates a new ResendCodeDialog and replaces resendDialog, so the last one built is
     * the one shown. The phone text has one decodeString result replaced by another. The WhatsApp
     * and SMS callbacks set the channel, rebuild the description from the unreplaced userPhone,
     * then run retryValidation.
     */
    private fun showResendDialog(userPhone: String, whatsApp: ConfirmationMethodChannel?) {
        val formattedUserPhone = userPhone.replace(
            decodeString(
                (resources.getString(R.string.tagmanager_preview_dialog_message).substring(7, 8).length + 69).toByte(),
                charArrayOf(),
                packageName.length - 11
            ).intern(),
            decodeString(
                (resources.getString(R.string.KMC_ED_MIMETYPE_MISMATCH).substring(0, 120).length - 64).toByte(),
                charArrayOf(),
                resources.getString(R.string.KMC_NFC_MASTERLIST_NOT_EXIST_DESC).substring(25, 26).codePointAt(0) - 31
            ).intern()
        )

        val bundle = Bundle().apply {
            putString("keyUserPhone", formattedUserPhone)
            putBoolean(
                "keyEnrichedPhoneValidation",
                isEnrichedValidation
            )
            putBoolean(
                "keyWhatsAppValidationEnabled",
                viewModel.isWhatsAppToggleEnabled
            )
            putBoolean(
                "keySMSValidationEnabled",
                viewModel.isSMSToggleEnabled
            )
            putBoolean(
                "keyEnrichedWhatsAppValidation",
                viewModel.isEnrichedWhatsAppEnabled()
            )
            putBoolean(
                "keyEnrichedSmsValidation",
                viewModel.isEnrichedSmsEnabled()
            )
        }
        // The channel value is stored only when a channel is given.
        whatsApp?.run { bundle.putInt("KeyServiceUnavailable", whatsApp.value) }
        resendDialog = ResendCodeDialog().apply {
            arguments = bundle
            setListener(object : ResendCodeDialogListener {
                override fun onResendWhatsAppClicked() {
                    onboardingTracker.trackAction(getScreenName(), "ReenviarWhatsApp")
                    isWhatsAppValidation = true
                    updateDescription(userPhone)
                    retryValidation()
                }

                override fun onResendSmsClicked() {
                    onboardingTracker.trackAction(getScreenName(), "ReenviarSms")
                    isWhatsAppValidation = false
                    updateDescription(userPhone)
                    retryValidation()
                }

                override fun onEditPhoneClicked() {
                    // Edit-phone closes both the dialog and this screen with result 802.
                    resendDialog.dismiss()
                    this@OnboardPhoneCodeConfirmationActivity.setResult(802)
                    this@OnboardPhoneCodeConfirmationActivity.finish()
                }

                override fun onReceiveBySmsClicked() {
                    onRetryClicked()
                }
            })
        }
    }

    private var isWhatsAppValidation by SendCodeTypeDelegate()

    // Reads the initial value from the launching intent once, then keeps the last value set.
    private class SendCodeTypeDelegate {
        private var value = false
        private var initialized = false

        // Example: if the extra is true, the first read returns true; after a set to false, reads
        // return false even though the extra is unchanged.
        operator fun getValue(thisRef: OnboardPhoneCodeConfirmationActivity, property: KProperty<*>): Boolean {
            if (!initialized) {
                val extra = thisRef.intent.getBooleanExtra("keyWhatsappValidation", false)
                initialized = true
                value = extra
            }
            return value
        }

        operator fun setValue(thisRef: OnboardPhoneCodeConfirmationActivity, property: KProperty<*>, value: Boolean) {
            initialized = true
            this.value = value
        }
    }

    companion object {
        /**
         * Cells are read at index row * DECODE_TABLE_WIDTH + col, so the grid is treated as 4
         * columns wide.
         */
        private val decodeTable = charArrayOf()
        private const val DECODE_TABLE_WIDTH = 4

        // Decodes an obfuscated string literal.
        private fun decodeString(key: Byte, input: CharArray, length: Int): String {
            // Every working variable lives in shared DecodeState6 fields, so this lock stops
            // concurrent calls from overwriting each other's index and row and column values.
            synchronized(DecodeState6.lock) {
                val table = decodeTable
                val width = DECODE_TABLE_WIDTH
                val output = CharArray(length)
                val pairedLength: Int
                // For an odd length the last character is handled alone by subtracting the key;
                // the rest is processed in pairs.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = (input[pairedLength].code - key).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = input[DecodeState6.index].code
                        DecodeState6.second = input[DecodeState6.index + 1].code
                        // Two equal characters skip the table and each has the key subtracted.
                        if (DecodeState6.first == DecodeState6.second) {
                            output[DecodeState6.index] = (DecodeState6.first - key).toChar()
                            output[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
                        } else {
                            // Each code splits into row and column; for example 13 with width 4 is
                            // row 3, column 1.
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstCol = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondCol = DecodeState6.second % width
                            if (DecodeState6.firstCol == DecodeState6.secondCol) {
                                // In the same column, each character moves one row up and row 0
                                // wraps to row 3.
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstCol]
                                output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondCol]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // In the same row, each character moves one column left and column
                                // 0 wraps to column 3.
                                DecodeState6.firstCol = (DecodeState6.firstCol + width - 1) % width
                                DecodeState6.secondCol = (DecodeState6.secondCol + width - 1) % width
                                output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstCol]
                                output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondCol]
                            } else {
                                // Otherwise the columns are swapped: codes 5 (1,1) and 14 (3,2)
                                // read cells 6 and 13.
                                output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.secondCol]
                                output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.firstCol]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // Every output character, including any single leftover one, is finally XORed with
                // 0x359a.
                for (position in 0 until length) {
                    output[position] = (output[position].code xor 0x359a).toChar()
                }
                return String(output)
            }
        }
    }

}
