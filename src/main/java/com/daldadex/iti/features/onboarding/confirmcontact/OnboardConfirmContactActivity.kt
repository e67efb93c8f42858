/*
 * Shows the onboarding step where the user confirms or enters a phone and email, in one of two
 * layouts chosen by viewModel.isNonTokenistClient(). onCreate hands the intent's screen data to
 * OnboardConfirmContactViewModel, inflates the matching layout and wires its listeners, then
 * subscribes to the view model's streams. The default layout shows stored contact values with edit
 * or add buttons; the other layout has editable phone and email fields checked locally and by the
 * view model. Navigation, validation results and errors all come back through the observers in
 * observeViewModel, and onContinue turns the primary button into a view model call.
 */
package com.daldadex.iti.features.onboarding.confirmcontact

import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.extensions.boldSubstring
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.extensions.announceText
import com.daldadex.iti.core.extensions.hideLoading
import com.daldadex.iti.core.extensions.consume
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.extensions.isValidPhone
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setButtonEnabled
import com.daldadex.iti.core.extensions.stringOf
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.analytics.OnboardTagInfo
import javax.inject.Inject
import o.CipherState
import o.CipherState3

/**
 * XORed into every output char of decodeLcgString together with the two keys below; only the low
 * 16 bits of the combined value survive the final toChar.
 */
private const val LCG_CIPHER_KEY = -5609557215762467475L
private const val LCG_CIPHER_INT_KEY = 0
private const val LCG_CIPHER_CHAR_KEY = '\u0000'
/**
 * XORed into each output char by decodeXorString; as with the LCG key, only its low 16 bits reach
 * the result.
 */
private const val XOR_CIPHER_KEY = -1495828142937122785L

// Decodes an obfuscated string literal with a linear congruential key stream.
private fun decodeLcgString(seed: Char, state: CharArray, carry: CharArray, data: CharArray, offset: Int): String {
    // The loop index and current value live in the shared CipherState object, so the lock keeps
    // concurrent calls from overwriting each other's position.
    synchronized(CipherState.lock) {
        // Both arrays are cloned so the caller's arrays are never changed; indexes 0 to 3 are read
        // from each, so each must hold at least four chars.
        val mixed = state.clone()
        val carries = carry.clone()
        // The seed is mixed into the first state slot only, and the offset into the third carry
        // slot, before any output is produced.
        mixed[0] = (seed.code xor mixed[0].code).toChar()
        carries[2] = (carries[2].code + offset).toChar()
        val length = data.size
        val decoded = CharArray(length)
        CipherState.index = 0
        while (CipherState.index < length) {
            val next = (CipherState.index + 2) % 4
            val target = (CipherState.index + 3) % 4
            // Multiply-with-carry step: for example state 1 and carry 2 give (1 * 32718 + 2) %
            // 65535 = 32720 as the next key char.
            CipherState.current = ((mixed[CipherState.index % 4].code * 32718 + carries[next].code) % 65535).toChar()
            // The new carry is the integer quotient of the same product, so the next step
            // continues from where this remainder left off.
            carries[target] = ((mixed[target].code * 32718 + carries[next].code) / 65535).toChar()
            mixed[target] = CipherState.current
            // Each output char is the fresh key char XORed with the input char and the constants;
            // empty data skips the loop and returns an empty string.
            decoded[CipherState.index] = (mixed[target].code.toLong() xor data[CipherState.index].code.toLong() xor
                    LCG_CIPHER_KEY xor LCG_CIPHER_INT_KEY.toLong() xor LCG_CIPHER_CHAR_KEY.code.toLong()).toInt().toChar()
            CipherState.index++
        }
        return String(decoded)
    }
}

// Decodes an obfuscated string literal with a position-dependent xor key.
private fun decodeXorString(seed: Int, data: CharArray): String {
    // CipherState3 holds the seed and index as shared fields, so the lock serialises callers for
    // the whole loop.
    synchronized(CipherState3.lock) {
        CipherState3.seed = seed
        val decoded = CharArray(data.size)
        CipherState3.index = 0
        while (CipherState3.index < data.size) {
            // Char i is XORed with i * seed and the constant, so char 0 is XORed with the constant
            // alone and later chars with growing multiples of the seed.
            decoded[CipherState3.index] = (data[CipherState3.index].code.toLong() xor
                    (CipherState3.index * CipherState3.seed).toLong() xor XOR_CIPHER_KEY).toInt().toChar()
            CipherState3.index++
        }
        return String(decoded)
    }
}

/**
 * Screen for confirming or entering contact details; its layout, tracking names and continue
 * behaviour all branch on viewModel.isNonTokenistClient().
 */
class OnboardConfirmContactActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardConfirmContactViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    /**
     * Each view is looked up on first access, so none of these may be read before setContentView
     * in onCreate.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val phoneTextView by lazy { findViewById<TextView>(R.id.tvPhoneValue) }
    private val emailTextView by lazy { findViewById<TextView>(R.id.tvEmailValue) }
    private val termsButton by lazy { findViewById<TextView>(R.id.tvTermsButton) }
    private val editPhoneButton by lazy { findViewById<TextView>(R.id.tvEditPhone) }
    private val editEmailButton by lazy { findViewById<TextView>(R.id.tvEditEmail) }
    private val continueButton by lazy { findViewById<Button>(R.id.btnContinue) }
    private val onboardHeader by lazy { findViewById<OnboardHeader>(R.id.onboardHeader) }
    private val scrTermsButton by lazy { findViewById<TextView>(R.id.tvScrTermsButton) }
    private val contentLayout by lazy { findViewById<ConstraintLayout>(R.id.clContent) }
    private val whatsAppOptIn by lazy { findViewById<SwitchCompat>(R.id.whatsapp_toggle) }

    /**
     * Last result of the local email format check, written only by updateContinueButton.
     */
    private var emailValid = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_confirm_contact)

		// Screen data goes to the view model before anything below branches on
		// isNonTokenistClient.
		viewModel.setScreenData(intent.getParcelableExtra<OnboardFlowBO.ScreenDataBO>("screenDataBO"))

		// Inflates the layout variant, so it must run before accessibility setup and before
		// observers that write into its views.
		setupClickListeners()

		setupAccessibility()

		// Subscriptions come last, when every view a callback touches already exists.
		observeViewModel()
	}

	override fun setupAccessibility() {
		val termButton = termsButton
		termButton.setAccessibilityHeading()

		val scrTermButton = scrTermsButton
		scrTermButton.setAccessibilityHeading()
	}

	override fun trackScreen() {
		OnboardTagInfo.fromScreenName(getScreenName())?.let {
			onboardingTracker.trackScreen(it, viewModel.isNonTokenistClient())
		}
	}

	override fun getHeaderIconView(): View? = onboardHeader?.backButton
	override fun getFocusView(): View = findViewById<View>(R.id.rootView)
	override fun getPrimaryButton(): Button = continueButton

	/**
	 * The same name drives screen tracking and the continue tracking event, so both change
	 * together with the client type.
	 */
	override fun getScreenName(): String = if (viewModel.isNonTokenistClient()) {
			"SeusDados"
		} else {
			"ConfirmaDados"
		}

	/**
	 * For the editable layout the continue click is tracked only when the opt-in is off and the
	 * phone passes local validation; in the default layout only the opt-in decides.
	 */
	override fun onContinue() {
		if (viewModel.isNonTokenistClient()) {
			if (!whatsAppOptIn.isChecked && isPhoneValid()) {
				trackContinueClick()
			}
			// Clearing focus fires the focus listeners set in inflateAbTestLayout, so the
			// per-field tracking actions are sent before submission.
			findViewById<EditTextOnboard>(R.id.edittext_ab_phone).clearFocus()
			findViewById<EditTextOnboard>(R.id.edittext_ab_email).clearFocus()
			validateAndSubmit()
		} else {
			if (!whatsAppOptIn.isChecked) {
				trackContinueClick()
			}
			// The default layout submits whatever email text is currently shown in the read-only
			// value view.
			viewModel.confirmContact(findViewById<TextView>(R.id.tvEmailValue).text.toString(), whatsAppOptIn.isChecked)
		}
	}

	private fun trackContinueClick() {
		onboardingTracker.trackContinue(
            getScreenName(),
			if (viewModel.isNonTokenistClient()) "ABTSEUSDADOS" else ""
		)
	}

    private fun observeViewModel() {
        viewModel.getConfirmContactData().observeState(this) { result ->
            val confirmedValue = when (result) {
                is StateSuccess -> result.data
                else -> TODO("Show error")
            }

            // The bound result is passed to consume().
            bindContact(confirmedValue).consume()
        }

        viewModel.getContinueEvent().observeState(this) {
            startActivity(router.nextScreenIntent(this@OnboardConfirmContactActivity))
        }

        viewModel.getEmailScreen().observeState(this) {
            // Opens the email edit screen with request code 800.
            onboardRouter.startOnboardScreenForResult(
                this@OnboardConfirmContactActivity,
                it, 800
            )
        }

        viewModel.getPhoneScreen().observeState(this) {
            // Opens the phone edit screen with request code 801.
            onboardRouter.startOnboardScreenForResult(
                this@OnboardConfirmContactActivity,
                it, 801
            )
        }

		viewModel.getBackEvent().observeState(this) {
			startActivity(router.helpIntent(this@OnboardConfirmContactActivity))
		}

		// Answers viewModel.validateAreaCode calls made from the phone text watcher; a failed
		// state shows the error dialog instead of marking the field.
		viewModel.getAreaCodeValid().observeState(this) { result ->
			if (result is StateSuccess) {
				updatePhoneState(result.data, R.string.tv_invalid_area_code)
				updateContinueButton()
			} else {
				showErrorDialog()
			}
		}

		viewModel.getEmailValidation().observeState(this) { result ->
			hideLoading()
			when (result) {
				is StateSuccess -> {
					updateEmailState(result.data.isValid)
					if (result.data.isValid) {
						// Only a valid email sends both current field values on to the view model;
						// an invalid one just refreshes the continue button.
						viewModel.updateEmailAndPhone(
							findViewById<EditTextOnboard>(R.id.edittext_ab_email).getDocumentText(),
							findViewById<EditTextOnboard>(R.id.edittext_ab_phone).getDocumentText()
						)
					} else {
						updateContinueButton()
					}
				}
				else -> {
					showErrorDialog()
				}
			}
		}

        observeScreen(viewModel.getNextScreen())
    }

    /**
     * The error text is a parameter so area code checks and full phone checks can share this
     * styling with different messages.
     */
    private fun updatePhoneState(
        isAreaCodeValid: Boolean,
        @StringRes errorMessage: Int,
    ) {
        if (isAreaCodeValid) {
            findViewById<EditTextOnboard>(R.id.edittext_ab_phone).clearError()
            findViewById<TextView>(R.id.textview_ab_phone).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.wt_black_opacity_53
                )
            )
        } else {
            // An invalid value shows the message inside the field and turns the label above it to
            // the error colour.
            findViewById<EditTextOnboard>(R.id.edittext_ab_phone).setError(getString(errorMessage))
            findViewById<TextView>(R.id.textview_ab_phone).setTextColor(
                ContextCompat.getColor(this, R.color.error_dark_D50000)
            )
        }
    }

    private fun updateContinueButton() {
        emailValid = isEmailValid()
        // The button follows the email format check alone; phone validity is checked only when
        // continue is pressed.
        continueButton.setButtonEnabled(emailValid)
    }

    private fun validateAndSubmit() {
        // Phone styling is refreshed first so the user sees the invalid number message even when
        // submission stops here.
        updatePhoneState(isPhoneValid(), R.string.tv_invalid_phone_number)
        if (isPhoneValid()) {
            viewModel.confirmContact(findViewById<EditTextOnboard>(R.id.edittext_ab_email).getDocumentText(), whatsAppOptIn.isChecked)
        } else {
            // An invalid phone disables continue and hides loading, and confirmContact is not
            // called.
            continueButton.setButtonEnabled(false)
            hideLoading()
        }
    }

    private fun isPhoneValid(): Boolean {
        return findViewById<EditTextOnboard>(R.id.edittext_ab_phone).getDocumentText().isValidPhone()
    }

    private fun isEmailValid(): Boolean {
        return findViewById<EditTextOnboard>(R.id.edittext_ab_email).getDocumentText().isValidEmail()
    }

    private fun updateEmailState(isEmailValid: Boolean) {
        if (isEmailValid) {
            findViewById<TextView>(R.id.textview_ab_email).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.wt_black_opacity_53
                )
            )
            findViewById<EditTextOnboard>(R.id.edittext_ab_email).clearError()
        } else {
            findViewById<TextView>(R.id.textview_ab_email).setTextColor(
                ContextCompat.getColor(this, R.color.error_dark_D50000)
            )
            // Any invalid email result shows the already-registered message, whatever the
            // validation result's reason.
            findViewById<EditTextOnboard>(R.id.edittext_ab_email).setError(
                getString(R.string.tv_email_already_register)
            )

        }
    }

    private fun setupClickListeners() {
        if (viewModel.isNonTokenistClient()) {
            inflateAbTestLayout()
        } else {
            inflateDefaultLayout()
        }
        // The terms button calls viewModel.onContinue and the second terms button calls
        // viewModel.onBack.
        InstrumentationCallbacks.setOnClickListenerCalled(termsButton) { viewModel.onContinue() }
        InstrumentationCallbacks.setOnClickListenerCalled(scrTermsButton) { viewModel.onBack() }
    }

    private fun inflateAbTestLayout() {
        // Inflated with contentGroup as parent only for layout parameters, then attached to
        // contentLayout by hand.
        LayoutInflater.from(this).inflate(
            R.layout.view_confirm_contact_abtest_layout,
            contentGroup, false
        ).also {
            contentLayout.addView(it)
        }

        onboardHeader.headerTitle = onboardHeader.stringOf(R.string.title_onboard_pf_data)
        onboardHeader.updateTitle()

        // A maximum of 15 chars matches the length validatePhoneLength treats as complete.
        findViewById<EditTextOnboard>(R.id.edittext_ab_phone).setUpEditText(
            topHintId = R.string.ti_phone_placeholder,
            maxSize = 15,
            inputType = InputType.TYPE_CLASS_PHONE,
            mask = EditTextMask.phoneMask(),
            keyListener = DigitsKeyListener.getInstance(""),
            topHint = R.string.ti_phone_placeholder,
            isPhoneField = true
        )
        findViewById<EditTextOnboard>(R.id.edittext_ab_phone).apply {
            // On focus loss the phone field reports a tracking action under the name the editable
            // layout uses for its screen.
            setUpFocusListener("", stringOf(R.string.ti_phone_placeholder)) { hasFocus ->
                if (!hasFocus) {
                    onboardingTracker.trackAction(
                        "SeusDados",
                        decodeLcgString(
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            -1 - ExpandableListView.getPackedPositionChild(0L)
                        ).intern(),
                    )
                }
            }
        }
        // With TalkBack on, the hint is replaced by the spoken label, and setUpFocusListener then
        // leaves hints untouched.
        if (isTalkBackEnabled(this@OnboardConfirmContactActivity)) {
            findViewById<EditTextOnboard>(R.id.edittext_ab_phone).apply {
                getEditText().hint = stringOf(R.string.til_confirm_contact_phone)
            }
        }

        findViewById<EditTextOnboard>(R.id.edittext_ab_phone).setTextListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(old: CharSequence, start: Int, count: Int, after: Int) {
                for (i in start until old.length) {
                    if (!old[i].isDigit()) {
                        old.drop(i)
                    }
                }
            }

            // Each edit refreshes the button from the email check, asks the view model to check
            // the area code, whose answer arrives in the getAreaCodeValid observer, and announces
            // a full-length number.
            override fun afterTextChanged(new: Editable) {
                updateContinueButton()
                viewModel.validateAreaCode(new.toString())
                validatePhoneLength(new)
            }
        })

        findViewById<EditTextOnboard>(R.id.edittext_ab_email).setUpEditText(
            topHintId = R.string.et_hint_email,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            actionListener = emailValidationTextListener(),
            topHint = R.string.et_hint_email,
            isPhoneField = false
        )
        // The email field's content description is set whether or not TalkBack is on; only the
        // hint depends on it.
        findViewById<EditTextOnboard>(R.id.edittext_ab_email).apply {
            getEditText().contentDescription = stringOf(R.string.til_confirm_contact_email)
        }
        if (isTalkBackEnabled(this@OnboardConfirmContactActivity)) {
            findViewById<EditTextOnboard>(R.id.edittext_ab_email).apply {
                getEditText().hint = stringOf(R.string.til_confirm_contact_email)
            }
        }
        findViewById<EditTextOnboard>(R.id.edittext_ab_email).apply {
            setUpFocusListener("", stringOf(R.string.et_hint_email)) { hasFocus ->
                if (!hasFocus) {
                    onboardingTracker.trackAction(
                        "SeusDados",
                        decodeXorString(47491 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(),
                    )
                }
            }
        }
    }

    /**
     * The callback runs on every focus change with the new state, not only on loss, so callers
     * test hasFocus themselves.
     */
    fun EditTextOnboard.setUpFocusListener(
        upperTextHint: String,
        downTextHint: String,
        onFocusLose: (Boolean) -> Unit = {},
    ) {
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(getEditText()) { _, hasFocus ->
            if (!isTalkBackEnabled(this@OnboardConfirmContactActivity) && hasFocus) {
                this.textInputLayout.hint = upperTextHint
                this.getEditText().hint = downTextHint
            }
            onFocusLose(hasFocus)
        }
    }

    private fun validatePhoneLength(text: Editable) {
        // Announces once the text reaches 15 chars, the phone field's maximum, and only while
        // TalkBack is on.
        if (text.length == 15
            && isTalkBackEnabled(this@OnboardConfirmContactActivity)
        ) {
            announceText(
                this@OnboardConfirmContactActivity,
                getString(R.string.acs_field_lenght)
            )
        }
    }

    private fun emailValidationTextListener(): SimpleTextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Any edit that leaves text in the email field puts it in the error state before
                // the continue button is refreshed from the format check.
                if (findViewById<EditTextOnboard>(R.id.edittext_ab_email).getTextValue()
                    ?.isNotEmpty() == true
                ) {
                    updateEmailState(isEmailValid = false)
                }
                updateContinueButton()
            }
        }
    }

    private fun inflateDefaultLayout() {
        LayoutInflater.from(this).inflate(
            R.layout.view_confirm_contact_default_layout,
            contentGroup, false
        ).also {
            contentLayout.addView(it)
        }

        // Edit buttons exist only in the default layout and hand the edit request to the view
        // model, which answers through getPhoneScreen or getEmailScreen.
        editPhoneButton.apply {
            setAccessibilityHeading()
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                viewModel.onEditPhone()
            }
        }

        editEmailButton.apply {
            setAccessibilityHeading()
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                viewModel.onEditEmail()
            }
        }
    }

	private fun bindContact(vo: ConfirmContactVO) {
		// With an enriched message both name and message fill the title; otherwise the plain title
		// uses only the first name, which is bolded either way.
		titleView.text = if (vo.enrichedMessage.isNotEmpty()) {
			getString(R.string.fast_flow_confirm_contact_emoji_cool, vo.firstName, vo.enrichedMessage)
		} else {
			getString(R.string.fast_flow_confirm_contact_title, vo.firstName)
		}.boldSubstring(vo.firstName)

		// Only the default layout shows stored values; for the editable layout only the title is
		// set here.
		if (!viewModel.isNonTokenistClient()) {
			// A missing phone shows a placeholder value and turns the button from edit into add,
			// with matching accessibility text.
			if (vo.hasPhone) {
				phoneTextView.text = vo.phone
				editPhoneButton.text = getString(R.string.fast_flow_confirm_contact_edit_button)
				editPhoneButton.contentDescription =
					getString(R.string.fast_flow_confirm_contact_edit_phone_content_description)
			} else {
				phoneTextView.text = getString(R.string.fast_flow_confirm_contact_phone_empty_value)
				editPhoneButton.text = getString(R.string.fast_flow_confirm_contact_add_button)
				editPhoneButton.contentDescription =
					getString(R.string.fast_flow_confirm_contact_add_phone_content_description)
			}

			if (vo.hasEmail) {
				emailTextView.text = vo.email
				editEmailButton.text = getString(R.string.fast_flow_confirm_contact_edit_button)
				editEmailButton.contentDescription =
					getString(R.string.fast_flow_confirm_contact_edit_email_content_description)
			} else {
				emailTextView.text = getString(R.string.fast_flow_confirm_contact_email_empty_value)
				editEmailButton.text = getString(R.string.fast_flow_confirm_contact_add_button)
				editEmailButton.contentDescription =
					getString(R.string.fast_flow_confirm_contact_add_email_content_description)
			}

			phoneTextView.setTextColor(
				ContextCompat.getColor(
					this,
					if (vo.hasPhone) R.color.blue_text else R.color.gray
				)
			)

			emailTextView.setTextColor(
				ContextCompat.getColor(
					this,
					if (vo.hasEmail) R.color.blue_text else R.color.gray
				)
			)
			// In the default layout the view model's result alone decides whether continue is
			// enabled.
			continueButton.setButtonEnabled(vo.enableContinueButton)
		}
	}

    private fun showErrorDialog() {
        hideLoading()
        // The same injected dialog instance is reused, so it is shown only if not already added,
        // using the class name as fragment tag.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(this.supportFragmentManager, localClassName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on the returned result code: 800 reloads the data with refresh, 801 calls
        // resetToIdentityScreen, and any other code is ignored.
        when (resultCode) {
            800 -> viewModel.refresh()
            801 -> viewModel.resetToIdentityScreen()
        }
    }
}
