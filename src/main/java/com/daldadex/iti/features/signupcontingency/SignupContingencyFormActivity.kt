/*
 * Collects an email and a cell phone as a lead, keeps the continue button enabled only while the
 * typed contact data is acceptable, and submits it through the view model. Text watchers update
 * two cached validity flags, and updateContinueButton combines them with how empty each field
 * currently is. The continue click sends both texts. The view model's response LiveData then
 * decides between opening the success screen and showing a system error dialog.
 */
package com.daldadex.iti.features.signupcontingency

import android.os.Bundle
import android.text.Editable
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import com.google.android.material.textfield.TextInputEditText
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.setupInputAccessibility
import com.daldadex.iti.core.extensions.updateEnabled
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import java.net.UnknownHostException
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Email/phone lead form for the signup-contingency flow.
 */
class SignupContingencyFormActivity :
    BaseCoreActivity(R.layout.activity_signup_contingency_form, true),
    SignupContingencyAdobeTracker {

    companion object

    @Inject
    lateinit var viewModel: SignupContingencyFormViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var router: ModularizationRouter

    private val headerTitle: TextView? by lazy { findViewById(R.id.tvHeaderOnboardTitle) }
    private val emailField: TextInputEditText? by lazy { findViewById(R.id.etSignupContingencyFormEmail) }
    private val phoneField: TextInputEditText? by lazy { findViewById(R.id.etSignupContingencyFormPhone) }
    private val linkButton: Button? by lazy { findViewById(R.id.btSignupContingencyFormLink) }
    private val continueButton: Button? by lazy { findViewById(R.id.btSignupContingencyFormContinue) }

    /**
     * Set by the text watchers, these flags only say whether the current text is valid, so
     * updateContinueButton reads emptiness from the fields themselves.
     */
    private var emailValid = false
    private var phoneValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        setStatusBarColor(R.color.white_FFFFFF)
        trackScreen()
        setupHeaderAccessibility()
        bindListeners()
        observeFormLeadResponse()
    }

    private fun setupHeaderAccessibility() {
        headerTitle?.setupAccessibility(true)
    }

    private fun bindListeners() {
        emailField?.let {
            addEmailWatcher(it)
            it.setupInputAccessibility()
        }
        phoneField?.let {
            addPhoneWatcher(it)
            // The phone validity check measures the masked text, so it depends on this mask
            // formatting the input.
            applyPhoneMask(it)
            it.setupInputAccessibility()
        }

        linkButton?.setOnClickListener { openLinkScreen() }
        continueButton?.setOnClickListener { submitLead() }
    }

    private fun addEmailWatcher(field: TextInputEditText) {
        field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                emailValid = charSequence.toString().isValidEmail()
                updateContinueButton()
            }
        })
    }

    private fun addPhoneWatcher(field: TextInputEditText) {
        field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Length of a fully masked cell phone number
                phoneValid = editable.length == 15
                updateContinueButton()
            }
        })
    }

    private fun applyPhoneMask(field: TextInputEditText) {
        field.addTextChangedListener(EditTextMask.phoneMask())
    }

    private fun updateContinueButton() {
        val emailInvalid = emailField?.text.toString().isBlank()
        val phoneInvalid = phoneField?.text.toString().isBlank()

        // Enabled when both contacts are valid, or when one is valid and the other is blank, so a
        // partly typed second contact blocks it. For example, a valid email with a blank phone
        // enables the button, the same email with a half-typed phone disables it, and two blank
        // fields disable it because neither flag is set.
        val isValid = (emailValid && phoneValid)
            || (emailValid && phoneInvalid)
            || (phoneValid && emailInvalid)

        continueButton?.updateEnabled(isValid)
    }

    private fun observeFormLeadResponse() {
        // States other than success and error are ignored here.
        viewModel.responseLiveData.observeState(this) {
            if (it is StateSuccess) {
                showSuccessState()
            } else if (it is StateError) {
                // Only a host that could not be resolved shows the error dialog, and every other
                // error still leads to the success screen.
                if (it.error is UnknownHostException) showErrorDialog() else showSuccessState()
            }
        }
    }

    private fun showSuccessState() {
        // Starts the success screen with no extras. The form is not finished here, so it stays
        // beneath the success screen in the back stack.
        AnkoInternals.internalStartActivity(this, SignupContingencySuccessActivity::class.java, emptyArray())
    }

    private fun openLinkScreen() {
        startActivity(router.linkIntent(this))
    }

    private fun submitLead() {
        val email = emailField?.text.toString()
        val phone = phoneField?.text.toString()
        // Both texts are sent as typed, so the phone keeps its mask formatting and an empty field
        // is sent as an empty string.
        viewModel.submitLead(email, phone)
    }

    private fun showErrorDialog() {
        // The activity's local class name serves as the dialog's fragment tag.
        systemErrorDialog.show(supportFragmentManager, localClassName)
    }

}
