/*
 * Collects a six-digit onboarding password and passes it to OnboardPasswordViewModel. Two inputs
 * share the job: a multi-field AuthenticationView for ordinary use, and a single EditText shown
 * while accessibility services are on. onResume, the accessibility state listener and onContinue
 * all pick between the two by the same accessibility check. Text watchers enable the primary
 * button once six digits are present. The view model answers through three observed streams: an
 * invalid password resets the inputs and shows a dialog, an error opens the fraud screen or a
 * system error dialog, and success starts the next screen.
 */
package com.daldadex.iti.features.onboarding.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.iti.sdk.customviews.authentication.AuthenticationView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.common.domain.onboard.model.fraud.FraudAnalysisState
import com.daldadex.iti.core.extensions.configureWindow
import com.daldadex.iti.core.extensions.getColorFromAttr
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setButtonEnabled
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.showKeyboard
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

/**
 * The views are resolved lazily with findViewById, so none may be read before setContentView in
 * onCreate; reading one earlier would throw, because each is declared non-null.
 */
class OnboardPasswordActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardPasswordViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    private val authViewPassword: AuthenticationView by lazy {
        findViewById(R.id.authViewPassword)
    }

    private val authViewAccessibilityPassword: EditText by lazy {
        findViewById(R.id.authViewAccessibilityPassword)
    }

    private val onboardHeader: OnboardHeader by lazy {
        findViewById(R.id.onboardHeader)
    }

    private val authenticationFieldOne: EditTextAuthentication by lazy {
        findViewById(R.id.etAuthenticationFieldOne)
    }

    private val authenticationFieldSix: EditTextAuthentication by lazy {
        findViewById(R.id.etAuthenticationFieldSix)
    }

    private val showPassword: Button by lazy {
        findViewById(R.id.showPassword)
    }

    private val eyeIcon: TextViewIcon by lazy {
        findViewById(R.id.eyeIcon)
    }

    private val rootView: ConstraintLayout by lazy {
        findViewById(R.id.rootView)
    }

    /**
     * Flipped by the show-password button and passed to both inputs, so they mask or reveal their
     * digits together.
     */
    private var passwordVisible = false

    /**
     * Kept so onDestroy can unregister the exact listener added in setupAccessibilityListener.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    // The screen name is kept as an obfuscated string and decoded at runtime.
    override fun getScreenName(): String {
        // The character count comes from the package name, while the start offset and mask come
        // from resource string lengths. substring throws if either resource string is shorter than
        // 81 or 59 characters.
        return this.packageName.codePointAt(10).minus(111).decodeString(
            resources.getString(R.string.KMC_GN_FILE_NOT_FOUND_EXCEPTION_DESC).substring(0, 81).length - 81,
            (resources.getString(R.string.KMC_LO_SERVER_URL_NOT_SET_DESC).substring(0, 59).length - 59).toChar()
        ).intern()
    }

    /**
     * The order matters. The layout must exist before the lazy views and observers touch it, and
     * setupViews runs after setupObservers, so it sets the header title again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard_password)
        configureWindow()
        setupObservers()
        setupViews()
        viewModel.setApplication(application)
    }

    /**
     * Wires the show-password toggle. Each tap inverts passwordVisible, applies it to both inputs,
     * and swaps the label and eye icon.
     */
    private fun getOnError() {
        showPassword.setTextColor(getColorFromAttr(R.attr.gradientStart))
        eyeIcon.setVisible(true)
        showPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            authViewPassword.setPasswordVisible(passwordVisible)
            setPasswordInputType(passwordVisible)

            if (passwordVisible) {
                showPassword.text = getString(R.string.tv_hide_password)
                eyeIcon.text = getString(R.string.icon_eye_close)
                getScreenName()
                getAnalytics().trackShowPassword()
            } else {
                showPassword.text = getString(R.string.tv_show_password)
                eyeIcon.text = getString(R.string.icon_eye_open)
                getScreenName()
                getAnalytics().trackHidePassword()
            }
            // The label changes without focus moving, so it is announced to let screen-reader
            // users hear the new state.
            if (isAccessibilityEnabled()) {
                showPassword.announceForAccessibility(showPassword.text)
            }
        }
    }

    override fun getFocusView(): View = rootView

    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)

    /**
     * Both inputs are cleared on every resume, so returning to this screen always starts from
     * empty input. Focus and keyboard go to the field that is visible for the current
     * accessibility state.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
        authViewPassword.clearFields()
        authViewAccessibilityPassword.text.clear()

        if (isAccessibilityEnabled()) {
            onboardHeader.setFocusOnBackButton()
            updateFieldVisibility(visiblePasswordFieldFlag = false)
        } else {
            updateFieldVisibility(visiblePasswordFieldFlag = true)
            authenticationFieldOne.requestFocus()
            authenticationFieldOne.showKeyboard()
        }
    }

    /**
     * Reads from whichever input is visible, using the same accessibility check as onResume.
     * Loading stays shown until an observer hides it.
     */
    override fun onContinue() {
        showLoading()
        commonViewModel.trackEvent(getScreenName().orEmpty())
        val password = if (isAccessibilityEnabled()) {
            authViewAccessibilityPassword.text.toString()
        } else {
            authViewPassword.getPassword()
        }
        viewModel.onContinue(password)
    }

    private fun setupViews() {
        updateHeaderTitle(R.string.title_onboard_password)
        getOnError()
        setupNextButton()
        setupAccessibilityListener()
        setupPasswordField()
    }

    private fun setupObservers() {
        observeInvalidPassword()
        observeAccountCreationAWSError()
        observeMinorInfFlow()

        updateHeaderTitle(viewModel.getToggleData())
    }

    private fun updateFieldVisibility(visiblePasswordFieldFlag: Boolean) {
        if (visiblePasswordFieldFlag) {
            authViewAccessibilityPassword.visibility = View.INVISIBLE
            authViewPassword.visibility = View.VISIBLE
        } else {
            authViewAccessibilityPassword.visibility = View.VISIBLE
            authViewPassword.visibility = View.INVISIBLE
        }
    }

    /**
     * The button is re-enabled only when the sixth field has text and the whole password is
     * exactly six characters. For example, typing into the sixth field while the third is still
     * empty leaves it disabled. The keyboard is hidden once all six are filled.
     */
    private fun setupNextButton() {
        authViewPassword.apply {
            setRequired(true)
            setupNotEmptyDrawable()
            setEnabledState(true)
        }

        authenticationFieldSix.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)

                // Disabled first, so deleting the last digit turns the button back off.
                getPrimaryButton().isEnabled = false
                val auth6digitsIsValid = authViewPassword.getPassword().length == 6

                if (s.isNotEmpty()) {
                    if (auth6digitsIsValid) {
                        getPrimaryButton().isEnabled = true
                        hideKeyboard()
                    }
                }
            }
        })
    }

    /**
     * Loading is hidden only when the emitted flag is true. The success screen is started in
     * either case.
     */
    private fun observeMinorInfFlow() {
        viewModel.onSuccess.observeChanges(this) { minorInf ->
            if (minorInf) hideLoading()

            OnboardFeatureInitializer
                .getRoute()
                .createSuccessIntent(this)
                .apply { startActivity(this) }
        }
    }

    /**
     * A FraudAnalysisState error opens the fraud screen. Any other error shows the injected
     * dialog, whose back action clears the view model's session.
     */
    private fun observeAccountCreationAWSError() {
        viewModel.errorLiveData.observeChanges(this) { errorResponse ->
            hideLoading()
            hideKeyboard()
            if (errorResponse is FraudAnalysisState) {
                OnboardFeatureInitializer
                    .getRoute()
                    .createFraudIntent(this)
                    .apply { startActivity(this) }
            } else {
                systemErrorDialog.apply {
                    onBackPressedListener = { viewModel.clearSession() }
                }.show(supportFragmentManager, localClassName)
            }
        }
    }

    /**
     * Disables the button, clears both inputs, and then shows the invalid-password dialog, so the
     * user retypes all six digits.
     */
    private fun observeInvalidPassword() {
        viewModel.invalidPassword.observeChanges(this) {
            refreshState()
            getAnalytics().trackInvalidPassword()
            resetInput()
            showErrorDialog(
                R.string.tv_invalid_password_title,
                R.string.tv_invalid_password_subtitle,
                R.string.btn_understand,
                localClassName
            )
        }
    }

    /**
     * The hint is coloured transparent, and the text is masked by the standard password
     * transformation.
     */
    private fun setupPasswordField() {
        authViewAccessibilityPassword.setHintTextColor(ContextCompat.getColor(this, R.color.transparent_edittext))
        authViewAccessibilityPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        authViewAccessibilityPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (authViewPassword.getPassword().length == 6) {
                    getPrimaryButton().isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters and spacing are recomputed on every change. Letter spacing of 0.5 is applied
            // only while there is text, so an empty field is drawn without the extra spacing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val password = s.toString()
                val inputFilters = createLengthFilters(password)
                authViewAccessibilityPassword.filters = inputFilters

                if (password.isNotEmpty())
                    authViewAccessibilityPassword.letterSpacing = 0.5f
                else
                    authViewAccessibilityPassword.letterSpacing = 0f

                // Enabled only at exactly six characters. For example, five gives false and six
                // gives true.
                getPrimaryButton().setButtonEnabled(password.length == 6)
            }
        })
    }

    /** After a refused password the button waits for six new digits. */
    private fun refreshState() {
        getPrimaryButton().isEnabled = false
    }

    private fun resetInput() {
        authViewPassword.clearFields()
        authViewAccessibilityPassword.text.clear()
    }

    /**
     * At exactly six characters, a LengthFilter(6) blocks a seventh. At any other length, for
     * example five, the cap is Int.MAX_VALUE. Because the filter is set after the text changes, it
     * governs the next edit.
     */
    private fun createLengthFilters(password: String): Array<InputFilter> {
        return if (password.length == 6) {
            arrayOf(InputFilter.LengthFilter(6))
        } else {
            arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
        }
    }

    /**
     * When accessibility is turned on or off while the screen is open, the visible input switches.
     * The ordinary field is shown only while accessibility is off.
     */
    private fun setupAccessibilityListener() {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val listener = AccessibilityManager.AccessibilityStateChangeListener { _ ->
            updateFieldVisibility(!accessibilityManager.isEnabled)
        }
        accessibilityStateListener = listener
        accessibilityManager.addAccessibilityStateChangeListener(listener)
    }

    /**
     * Unregistering matters because the system service would otherwise keep holding a listener
     * that captures this activity after it is destroyed.
     */
    override fun onDestroy() {
        accessibilityStateListener?.let {
            (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .removeAccessibilityStateChangeListener(it)
        }
        accessibilityStateListener = null
        super.onDestroy()
    }

    /**
     * Revealed digits use a plain number type, while hidden digits add the password variation. The
     * cursor is then moved to the end of the current text.
     */
    private fun setPasswordInputType(isVisible: Boolean) {
        if (isVisible) {
            authViewAccessibilityPassword.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            authViewAccessibilityPassword.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        authViewAccessibilityPassword.setSelection(authViewAccessibilityPassword.length())
    }
}

// Decodes [this] characters of [encodedChars], starting at index [key] and masked with [key2].
private fun Int.decodeString(key: Int, key2: Char): String {
    // Builds one output character per index. Each is the encoded character at i + key, XORed with
    // i times decodeKey XOR the mask's code. The result is narrowed to Int and then to Char.
    val bytes = CharArray(this);
    for (i in bytes.indices) {
        bytes[i] = (encodedChars[i + key].code.toLong() xor (i * decodeKey xor key2.code.toLong())).toInt().toChar()
    }
    return String(bytes)
}

private val decodeKey = 74068062112822306L
private val encodedChars = charArrayOf(
    'S', '\ub447', '\u682a', '\u1c0e', '\ud0e9', '\u3723', '\u8310', '\u5f76',
    '\u2b48', '\ue7a3', '\ub38b', '\u0fef', '\udbd8', '\u963b', '\u621f', '\u3e78'
)
