/*
 * Lets the user edit a phone number in one masked input inside a card and hands it back to the
 * caller as an activity result. Each text change runs a watcher that resets the area-code flag.
 * Once at least three characters are typed, the watcher asks the ViewModel to check the first two
 * unmasked digits. It enables the update button only at full length with no error shown. The
 * ViewModel's LiveData answer sets isAreaCodeValid and the error feedback, and tapping update
 * submits only when both the phone format and that flag pass.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isATListenerEnabled
import com.daldadex.iti.core.extensions.isValidPhone
import com.daldadex.iti.core.extensions.setAccessibilityText
import com.daldadex.iti.core.extensions.unmask
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.nonclient.TextFieldBuilder
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject

class OnboardNonClientPhoneEditActivity : BaseOnboardNonClientActivity() {

    @Inject
    lateinit var viewModel: OnboardNonClientPhoneEditViewModel

    private val containerCardView by lazy { findViewById<ItiContainerCardView>(R.id.itiContainerCardView) }
    private val updateButton by lazy { findViewById<ItiLoadingButton>(R.id.itiLoadingButton) }
    private val phoneTextField by lazy { TextFieldBuilder.createPhoneInput(this) }
    /**
     * Set only from the ViewModel's answer and reset to false on each edit, so submitting needs a
     * success posted after the last change.
     */
    private var isAreaCodeValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_onboard_non_client_phone_edit

    override fun onBackPressed() {
        // Result code 802 with no data; returnPhoneResult uses the same code but adds the
        // phoneEditValue extra.
        setResult(802)
        super.onBackPressed()
    }

    // region Setup
    private fun setupViews() {
        setupCard()
        setupUpdateButton()
        setupTextWatcher()
        setupNonClientHeader(R.string.ti_instruction_phone_edit, false)
        bindPhoneField()
    }

    private fun bindPhoneField() {
        phoneTextField.setFocusListener()
    }

    private fun observeViewModel() {
        observeValidateAreaCode()
    }

    private fun setupCard() {
        containerCardView.apply {
            buildCardContent(this)
            styleContainerCard()
            configureCard(this)
        }
    }

    private fun setupUpdateButton() {
        updateButton.setOnClickListener {
            clearTextFocus(currentFocus)
            trackFieldValue("Atualizar", "")
            validateAndSubmit()
        }
    }

    private fun validateAndSubmit() {
        // Both checks must pass: the text format via isValidPhone and the asynchronous area-code
        // result held in isAreaCodeValid. If either fails, the invalid-number error is shown.
        if (phoneTextField.text.orEmpty().isValidPhone() && isAreaCodeValid) {
            phoneTextField.setError(false)
            returnPhoneResult()
        } else {
            phoneTextField.setError(true, getString(R.string.tv_invalid_phone_number))
        }
    }

    private fun returnPhoneResult() {
        val intent = Intent()
        intent.putExtra("phoneEditValue", phoneTextField.text)
        setResult(802, intent)
        finish()
    }

    /**
     * clContent is a getter that builds a new watcher on every read, so this call adds one
     * watcher.
     */
    private fun setupTextWatcher() = phoneTextField.addTextWatcher(clContent)
    // endregion

    // region Card
    private fun buildCardContent(view: ItiContainerCardView) {
        LinearLayout(view.context).apply {
            setupVerticalLayout()
            addView(inflateLayout(this, R.layout.view_container_header_personal_data))
            addView(phoneTextField)
            view.setContent(this)
        }
    }

    private fun configureCard(view: ItiContainerCardView) {
        view.apply {
            setExpandable(false)
            setShadowEnabled(true)
        }
    }
    // endregion

    // region TextWatcher
    private val clContent: TextWatcher
        get() = object : ComposeTextWatcher {
            override fun afterTextChanged(text: Editable) {
                super.afterTextChanged(text)
                // Order per edit: start the area-code check, post the button state, then announce
                // full length. Example: at 15 characters with no error shown, the button is posted
                // as enabled, and if the area-code answer later comes back false,
                // onAreaCodeValidated disables it.
                text.length.also { currentLength ->
                    onAreaCodeTypedValue(currentLength, extractAreaCode())
                    postButtonEnabled(shouldValidateAreaCode(currentLength))
                    onTextLengthChanged(currentLength)
                }
            }
        }

    private fun shouldValidateAreaCode(currentLength: Int): Boolean {
        return currentLength.isFullLength() && phoneTextField.hasErrorShown.not()
    }

    private fun onTextLengthChanged(currentLength: Int) {
        when (currentLength) {
            15 -> {
                trackScreenEvent(getString(R.string.acs_field_lenght))
            }
        }
    }

    private fun postButtonEnabled(enabled: Boolean) {
        // post defers the change to the button's message queue, so it runs after this text
        // callback returns.
        updateButton?.post {
            setButtonEnabled(enabled)
        }
    }

    private fun onAreaCodeTypedValue(length: Int, areaCode: String) {
        // Cleared on every edit, including edits that leave fewer than three characters, which
        // send no request.
        isAreaCodeValid = false
        if (length < 3) return

        viewModel.validateAreaCode(areaCode)
    }

    private fun observeValidateAreaCode() {
        viewModel.areaCodeResult.observeState(this, {
            // Any state other than success, including errors from the use case, shows the system
            // error instead of marking the field.
            when (it) {
                is StateSuccess<*> -> onAreaCodeValidated(it.data as Boolean)
                else -> showSystemError()
            }
        })
    }

    private fun onAreaCodeValidated(isValid: Boolean) {
        isAreaCodeValid = isValid
        when {
            isValid -> {
                clearPhoneError()
            }
            else -> {
                val message = getString(R.string.tv_invalid_area_code)
                // trackScreenView puts the message on the field as its error, and trackScreenEvent
                // announces it.
                trackScreenView(message)
                trackScreenEvent(message)
                validationFeedback().notifyError()
                setButtonEnabled(false)
            }
        }
    }

    // Only announced when an accessibility listener is active
    private fun trackScreenEvent(message: String) {
        if (isATListenerEnabled(this).not()) return

        setAccessibilityText(this, message)
    }

    private fun extractAreaCode(): String {
        val phoneNumber = phoneTextField.text
        // Takes the first two characters after unmask; null text gives an empty string, and digits
        // beginning 11 give "11".
        return phoneNumber?.unmask()?.take(2).orEmpty()
    }

    private fun setButtonEnabled(enabled: Boolean) {
        updateButton.isEnabled = enabled
    }

    private fun clearPhoneError() {
        phoneTextField.setError(false)
    }

    private fun trackScreenView(message: String) {
        phoneTextField.setError(true, message)
    }

    /**
     * Full length is exactly 15 characters of the masked text, the same count onTextLengthChanged
     * announces at.
     */
    private fun Int.isFullLength(): Boolean = this == 15
    // endregion

    override fun getScreenName(): String =
        "validacaotelefone:edicao"

    companion object
}
