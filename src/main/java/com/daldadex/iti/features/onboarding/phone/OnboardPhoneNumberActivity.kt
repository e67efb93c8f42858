/*
 * Collects the user's cell phone number during onboarding and starts its verification by SMS or
 * WhatsApp. The injected view model supplies the first name, feature toggles, area-code checks and
 * the code-request result through LiveData, which the activity observes after building its views.
 * On each text change the activity sends the first two digits for checking once three characters
 * are typed. It enables the visible validation buttons only at the full masked length of 15 with a
 * valid area code. A successful request opens the code confirmation screen for a result; failures
 * become an inline error, a connection dialog or a system error dialog.
 */
package com.daldadex.iti.features.onboarding.phone

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.button.ButtonOutlineIconText
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.extensions.showConnectionErrorDialog
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.enableButton
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.hideLoading
import com.daldadex.iti.core.extensions.showLoading
import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.getStringResource
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.core.extensions.onlyDigits
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setViewVisible
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.extensions.setupCloseButton
import javax.inject.Inject
import cipher.CipherState

class OnboardPhoneNumberActivity :
    BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardPhoneViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    private val onboardHeader by lazy {
        findViewById<OnboardHeader>(R.id.onboardHeader)
    }

    private val onboardEditText by lazy {
        findViewById<EditTextOnboard>(R.id.onboardEditText)
    }

    private val rootPhoneNumberView by lazy {
        findViewById<ConstraintLayout>(R.id.rootPhoneNumberView)
    }

    private val tvPhoneNumber by lazy {
        findViewById<TextView>(R.id.tvPhoneNumber)
    }

    private val receiveSmsWarn by lazy {
        findViewById<Button>(R.id.receiveSmsWarn)
    }

    private val btnSmsValidation by lazy {
        findViewById<Button>(R.id.btnSmsValidation)
    }

    private val btnWhatsAppValidation by lazy {
        findViewById<ButtonOutlineIconText>(R.id.btnWhatsAppValidation)
    }

    /**
     * Set only in onActivityResult while accessibility is on; when true, getHeaderIconView returns
     * the input view and onResume moves accessibility focus to the field.
     */
    private var hasPendingResult = false

    private var isWhatsAppValidation = false

    /**
     * Starts true so a request is not blocked before the first area-code answer arrives;
     * setAreaCodeValid updates it, and requestPhoneValidation returns early while it is false.
     */
    private var isAreaCodeValid = true

    /**
     * Holds the last two digits sent to viewModel.checkAreaCode; it is reassigned on every change
     * of three or more characters.
     */
    private var areaCode: String = ""

    /**
     * Filled by setCellPhoneNumber just before each request and later passed to the confirmation
     * screen as a Parcelable extra.
     */
    private var userCellPhoneDTO: UserCellPhoneDTO = UserCellPhoneDTO()

    /**
     * Backing store for findCachedViewById, keyed by view id.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getPrimaryButton(): Button? = null

    /**
     * Order matters: the view model learns the retry state first, then views are inflated, then
     * observers attach, so LiveData emissions always find the layout in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onRetryStateChanged(isSecondaryFlow, requestCode)
        setupViews()
        observeViewModel()
    }

    /**
     * While a result is pending the input field takes the header icon role; otherwise the header's
     * back button does, which may be null if the header is absent.
     */
    override fun getHeaderIconView(): View? {
        return if (hasPendingResult) {
            onboardEditText.getInputView() as View
        } else {
            onboardHeader?.backButton as View?
        }
    }

    override fun getFocusView(): View? {
        return rootPhoneNumberView
    }

    override fun onContinue() {
    }

    /**
     * Branches are tested in order: result code 801 wins for any request and forwards the result
     * before finishing; otherwise request 885 loads the next screen in the fraud flow; otherwise,
     * only with accessibility on, a result of 802 marks a pending result. Example: request 801
     * returning 802 with accessibility on sets hasPendingResult to true.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            resultCode == 801 -> {
                setResult(801,data)
                finish()
            }
            requestCode == 885 -> openNextStep(true)
            !isAccessibilityEnabled() -> return
            else -> hasPendingResult = resultCode == 802
        }
    }

    override fun onResume() {
        super.onResume()

        if (hasPendingResult) {
            // The focus request is posted to run 300 ms later on this thread's looper rather than
            // inside onResume itself.
            Handler().postDelayed({ focusOnboardEditText() }, 300)
        }
    }

    private fun focusOnboardEditText() {
        onboardEditText.requestAccessibilityFocus(true)
    }

    /**
     * setContentView must run before any lazy view lookup; the buttons then start disabled until
     * the typed number is complete.
     */
    private fun setupViews() {
        setupContentView()
        setupButtons()
        setupHeaderClose()
        updateValidationButtons(false)
    }

    private fun setupContentView() {
        setContentView(R.layout.activity_phone_number)
        updateHeaderTitle(R.string.title_onboard_contact_data)
    }

    private fun observeViewModel() {
        observeUserFirstName()
        observeRequestPhoneValidation()
        observeValidateAreaCode()
        observeScreen(viewModel.screenLiveData)
    }

    private fun setupHeaderClose() {
        if (isSecondaryFlow) {
            onboardHeader.closeButton.setupCloseButton()
        }
    }

    /**
     * The WhatsApp button shows only when its toggle is on, and in that case the SMS warning shows
     * only when SMS is off. With both toggles off and the alternative validation flag on, the
     * unavailable-service error appears at once.
     */
    private fun setupButtons() {
        if (viewModel.isWhatsAppToggleEnabled) {
            btnWhatsAppValidation?.apply {
                setupAccessibility()
                setViewVisible(true)
                setEnabledState(false)
                setOnClickListener { showWhatsAppDialog() }
            }

            receiveSmsWarn.setViewVisible(!viewModel.isSMSToggleEnabled)
        }

        if (!viewModel.isWhatsAppToggleEnabled && !viewModel.isSMSToggleEnabled) {
            if (viewModel.isAlternativeValidationEnabled) onRetryClicked()
        }

        if (viewModel.isSMSToggleEnabled) {
            btnSmsValidation?.apply {
                setupAccessibility()
                setViewVisible(true)
                enableButton(false)
                setOnClickListener {
                    requestPhoneValidation(false)
                }
            }
        }
    }

    private fun showWhatsAppDialog() {
        // show() returns the created dialog, so the second run block works on the visible dialog,
        // whose buttons exist only after it is shown.
        AlertDialog.Builder(this).run {
            setMessage(R.string.dialog_whatsapp_accept)
            setPositiveButton(R.string.dialog_whatsapp_accept_confirmation) { _, _ ->
                requestPhoneValidation(true)
            }
            setNegativeButton(R.string.dialog_whatsapp_not_accept_confirmation) { _, _ -> }
            show()
        }.run {
            getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        }
    }

    /**
     * The chosen channel is stored before the request so navigateToCodeConfirmation can pass it
     * along; the DTO is rebuilt from the current digits on every request.
     */
    private fun requestPhoneValidation(isWhatsApp: Boolean) {
        if (!isAreaCodeValid) return
        showLoading()
        isWhatsAppValidation = isWhatsApp
        onboardEditText?.getInputText()?.onlyDigits()
            ?.also { setCellPhoneNumber(it) }
        viewModel.requestCode(userCellPhoneDTO, isWhatsApp)
    }

    private fun onRetryClicked() = showUnavailableServiceError()

    private fun openNextStep(isFraudFlow: Boolean) = viewModel.loadScreen(isFraudFlow)

    /**
     * Example: digits "11987654321" give area code "11" and number "987654321".
     */
    private fun setCellPhoneNumber(phoneNumber: String) {
        userCellPhoneDTO = UserCellPhoneDTO(
            areaCode = phoneNumber.take(2),
            number = phoneNumber.takeLast(9)
        )
    }

    /**
     * Runs for each first-name emission. It sets the subhint and both hint texts, configures the
     * field as a phone input (input type 3 is the phone class) with the phone mask and a
     * 15-character limit matching the length checks below, and then attaches the text listener.
     */
    private fun setupPhoneHint(name: String) {
        tvPhoneNumber.text = if (!isAccessibilityEnabled()) {
            tvPhoneNumber.getFormattedString(R.string.til_subhint_phone_number_with_name, name)
        } else {
            tvPhoneNumber.getStringResource(R.string.til_subhint_phone_number)
        }
        onboardEditText?.apply {
            setTextInputLayoutHint(onboardEditText.getFormattedString(
                    getPhoneHintRes(),
                    name
                )

            )
            getEditText().hint = onboardEditText.getFormattedString(
                getPhoneHintRes(),
                name
            )
            setUpEditText(
                bodyText = name,
                hintRes = R.string.et_hint_phone_number,
                maxLength = 15,
                inputType = 3,
                watcher = EditTextMask.phoneMask(),
                keyListener = DigitsKeyListener.getInstance(""),
                isMaskApplied = true
            )
            setTextListener(object : SimpleTextWatcher() {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    for (index in start until s.length) {
                        if (!s[index].isDigit()) {
                            s.drop(index)
                        }
                    }
                }

                // isValid is computed before onAreaCodeChanged, so it uses the last area-code
                // answer; the answer for the new digits arrives later through areaCodeLiveData and
                // only changes the flag.
                override fun afterTextChanged(s: Editable) {
                    val isValid =
                        s.length == 15 && isAreaCodeValid
                    onAreaCodeChanged(s, onboardEditText.getInputText().onlyDigits().take(2))
                    updateAreaCodeColor(s)
                    updateValidationButtons(isValid)
                    validatePhoneLength(s)
                }
            })
        }
    }

    private fun getPhoneHintRes(): Int = if (isAccessibilityEnabled()) R.string.acs_phone_number_with_name
    else R.string.et_hint_phone_number

    /**
     * Below three characters the area code is not sent for checking; from three on, every change
     * triggers a new check with the first two digits.
     */
    private fun onAreaCodeChanged(s: Editable, areaCode: String) {
        if (s.length >= 3) {
            this.areaCode = areaCode
            viewModel.checkAreaCode(areaCode)
        }
    }

    /**
     * With two or fewer characters the area code is incomplete, so any earlier error and error
     * color are cleared.
     */
    private fun updateAreaCodeColor(s: Editable) {
        when {
            s.length <= 2 -> {
                onboardEditText.clearError()
                setAreaCodeTextColor(getColorCompat(R.color.grey_dark_6B6B6B))
            }
        }
    }

    /**
     * The full-length announcement is made only at exactly 15 characters and only with
     * accessibility on.
     */
    private fun validatePhoneLength(s: Editable) {
        if (s.length == 15) {
            if (!isAccessibilityEnabled()) return
            announceForAccessibility(getString(R.string.acs_field_lenght))
        }
    }

    private fun updateValidationButtons(isValid: Boolean) {
        // Posting defers the check until queued view work has run; buttons that are not visible
        // keep their state.
        btnSmsValidation?.post {
            if (btnSmsValidation.visibility == View.VISIBLE) setSmsButtonEnabled(isValid)
        }

        btnWhatsAppValidation?.post {
            if (btnWhatsAppValidation.visibility == View.VISIBLE) setWhatsAppButtonEnabled(isValid)
        }

        // The warning's listener is set again on every call and always reports the service as
        // unavailable with code 886.
        receiveSmsWarn.setOnClickListener {
            showUnavailableServiceError(886)
        }
    }

    private fun setSmsButtonEnabled(isEnabled: Boolean) {
        btnSmsValidation?.apply {
            setTextColor(
                this@OnboardPhoneNumberActivity.getColorCompat(
                    if (isEnabled) R.color.black_dark_2A2A2A
                    else R.color.transp_grey_dark_336B6B6B
                )
            )
            enableButton(isEnabled)
        }
    }

    private fun setWhatsAppButtonEnabled(isEnabled: Boolean) {
        btnWhatsAppValidation?.apply {
            // An alpha of 51 out of 255 draws the icon at 20% opacity when disabled.
            setImageAlpha(if (isEnabled) 255 else 51)
            setEnabledState(isEnabled)
        }
    }

    /**
     * Backend errors are routed first, then a missing onboarding id is tracked and restarts
     * onboarding, and anything else shows the system error dialog.
     */
    private fun handleError(error: Throwable) {
        hideLoading()
        when {
            error is BackendException -> handleBackendError(error)
            error.message == "Onboarding Id vazio ou nulo" -> {
                onboardingTracker.trackError("Onboarding Id vazio ou nulo", RuntimeException())
                resetOnboard()
            }
            else -> showSystemError()
        }
    }

    /**
     * Status 422 means the number was rejected and gets an inline error; connection failures get
     * the connection dialog.
     */
    private fun handleBackendError(error: BackendException) {
        when {
            error.statusCode == 422 -> handleBackendErrorOnInvalid()
            error.isConnectionError() -> showConnectionErrorDialog()
            else -> showSystemError()
        }
    }

    private fun showSystemError() {
        hideLoading()
        // The dialog fragment is shown only when it is not already added, so repeated errors do
        // not stack it.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }

    private fun navigateToCodeConfirmation(validationId: String) {
        // Progress for the next screen comes from the onboarding router; the request code 801 lets
        // onActivityResult receive what that screen returns.
        val intent = createRouteIntent(
            OnboardPhoneCodeConfirmationActivity::class.java,
            onboardRouter.computeProgress(currentProgress, nextScreenProgress, 1, 1),
            nextScreenProgress
        ).apply {
            putExtra("keyWhatsappValidation", isWhatsAppValidation)
            putExtra("keyValidationId", validationId)
            putExtra("keyCellphoneNumber", userCellPhoneDTO as Parcelable)

        }
        if (isSecondaryFlow){
            intent.putExtra("isSecondaryFlow", isSecondaryFlow)
        }
        startActivityForResult(intent, 801)
    }

    private fun handleBackendErrorOnInvalid() {
        onboardingTracker.trackInvalidPhoneNumber()
        onboardEditText.setError(getString(R.string.tv_invalid_phone_number))
    }

    /**
     * A success whose data is not a ValidationPhoneNumberResponse still navigates, with an empty
     * validation id.
     */
    private fun observeRequestPhoneValidation() =
        viewModel.phoneNumberLiveData
            .observeLiveData(this) {
                when (it) {
                    is StateSuccess<*> -> (it.data as? ValidationPhoneNumberResponse)
                        ?.let { response -> navigateToCodeConfirmation(response.validationString) }
                        ?: navigateToCodeConfirmation("")
                    is StateError<*> -> {
                        hideLoading()
                        handleError(it.error)
                    }
                    else -> Unit
                }
            }

    /**
     * Any state other than success, including errors, shows the system error dialog.
     */
    private fun observeValidateAreaCode() =
        viewModel.areaCodeLiveData
            .observeLiveData(this) {
                when (it) {
                    is StateSuccess<Boolean> -> setAreaCodeValid(it.data)
                    else -> showSystemError()
                }
            }

    private fun observeUserFirstName() =
        viewModel.firstNameLiveData
            .observeLiveData(this) { setupPhoneHint(it) }

    /**
     * Stores the answer for later requests, then switches the error text, announcement and number
     * color between the invalid and normal states.
     */
    private fun setAreaCodeValid(isValid: Boolean) {
        isAreaCodeValid = isValid
        if (!isValid) {
            setAreaCodeError()
            onboardingTracker.trackInvalidAreaCode()
            announceForAccessibility(getString(R.string.tv_invalid_area_code))
            setAreaCodeTextColor(getColorCompat(R.color.error_dark_D50000))
        } else {
            onboardEditText.clearError()
            setAreaCodeTextColor(getColorCompat(R.color.grey_dark_6B6B6B))
        }
    }

    private fun setAreaCodeError() {
        val errorString = getString(R.string.tv_invalid_area_code)
        // The error is set only when it differs from the current text, so repeated invalid answers
        // do not reset it on every keystroke.
        if (onboardEditText.getErrorText() != errorString) onboardEditText.setError(errorString)
    }

    private fun setAreaCodeTextColor(color: Int) = tvPhoneNumber.setTextColor(color)

    // Looks a view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        // Found views are stored once; a missing id is not cached and is looked up again on each
        // call.
        val cachedView = viewCache[id]
        if (cachedView != null) return cachedView
        val view = findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    /**
     * Builds the name on every call through decrypt, seeded from a calculation on a string
     * resource and offset by the package name length; intern returns the pooled copy of the
     * result.
     */
    override fun getScreenName(): String {
        return decrypt(
            (resources.getString(R.string.KMC_GN_SESSION_DISMISS_ERROR).substring(0, 58).length - 58).toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            packageName.length + 482741383
        ).intern()
    }

    companion object {
        /**
         * These three values are XORed into every character decrypt produces; initCipherKeys sets
         * them when the companion is first initialized.
         */
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyInt: Int = 0
        private var cipherKeyLong: Long = 0L

        init {
            initCipherKeys()
        }

        /**
         * Internal, so it can reset the values again after class initialization.
         */
        internal fun initCipherKeys() {
            cipherKeyInt = 0
            cipherKeyChar = '\u1911'
            cipherKeyLong = 0L
        }

        // Decodes an obfuscated string from its key and data arrays
        private fun decrypt(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // The loop counter and running value live in CipherState, shared by all callers, so
            // the lock keeps concurrent calls from overwriting each other's progress.
            synchronized(CipherState.lock) {
                // The arrays are cloned so the caller's key and state arrays are not changed by
                // the mixing below.
                val keyCopy: CharArray = key.clone()
                val stateCopy: CharArray = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                // For each position, a new key character is formed from the key and state
                // characters through the 32718 multiplier modulo 65535, the quotient is carried
                // into the state, and the output character is that key character XORed with the
                // data character and the three stored values.
                while (CipherState.index < length) {
                    val stateIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    CipherState.current =
                        ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[stateIndex].code) % 65535).toChar()
                    stateCopy[keyIndex] =
                        ((keyCopy[keyIndex].code * 32718 + stateCopy[stateIndex].code) / 65535).toChar()
                    keyCopy[keyIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    result[position] = (keyCopy[keyIndex].code.toLong() xor encoded.code.toLong() xor
                            cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }

}
