/*
 * On create, the screen sets up an e-mail field whose watcher gates the Continue button, registers
 * its observers and loads the stored data, which fills the field. Continue asks the view model to
 * validate the typed address. A valid answer saves it through updateEmail, an invalid one puts an
 * error under the field, and a failed check shows the injected SystemErrorDialog. A continueFlow
 * signal closes this screen, and the next screen comes through observeScreen.
 */
package com.daldadex.iti.features.onboarding.email

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

/**
 * The e-mail step: the stored e-mail is filled in; Continue validates the typed one, saves it and opens
 * the next screen of the flow. An e-mail already in use shows an error under the field.
 */
class OnboardEmailActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardEmailViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    private val emailEditText by lazy { findViewById<EditTextOnboard>(R.id.onboardEditText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateHeaderTitle(R.string.title_onboard_contact_data)
        emailEditText.setUpEditText(
            tilHint = R.string.et_hint_email,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            textWatcher = object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs on every change, including the setText from emailData, so a stored valid
                // e-mail enables the button at once. Each edit also clears any earlier in-use
                // error.
                override fun afterTextChanged(editable: android.text.Editable?) {
                    emailEditText.clearError()
                    getPrimaryButton().setEnabledState(editable.toString().isValidEmail())
                }
            }
        )
        setupObservers()
        viewModel.loadUserData()
    }

    private fun setupObservers() {
        viewModel.emailData.observeNonNull(this) { emailEditText.setText(it.email) }
        viewModel.awsEmail.observeNonNull(this) { state ->
            when (state) {
                is StateSuccess -> if (state.data.isValid) {
                    // Saves the field's text as it stands when the answer arrives.
                    viewModel.updateEmail(emailEditText.getTextValue(), false)
                } else {
                    emailEditText.setError(getString(R.string.tv_email_already_register))
                }
                is StateError -> systemErrorDialog.show(supportFragmentManager, SystemErrorDialog::class.java.name)
                else -> Unit
            }
        }
        // Closes this screen only; nothing is opened from this observer.
        viewModel.continueFlow.observeNonNull(this) { finish() }
        observeScreen(viewModel.screen)
    }

    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)

    override fun getScreenName(): String = SCREEN_NAME

    override fun onContinue() {
        // Only validates here; saving waits for the awsEmail answer handled in setupObservers.
        viewModel.validateEmail(emailEditText.getTextValue())
    }

    private companion object {
        const val SCREEN_NAME = "Email"
    }
}
