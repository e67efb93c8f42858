/*
 * Screen where the user types a new numeric password for a physical credit card. Each edit to the
 * field goes through a TextWatcher: a single typed character sends the password to the view model
 * for validation, and other edits reset the warnings to neutral. The view model's validation
 * LiveData decides which warning turns red and whether the confirm button or the warnings
 * container is shown, and its loading LiveData drives the button spinner. Confirming opens the
 * confirmation screen with the password, and that screen's result code decides whether to drop
 * focus, clear the field or finish with RESULT_OK.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.applyStatusBarColor
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.resolveColor
import com.daldadex.iti.core.extensions.setControlVisible
import com.daldadex.iti.core.extensions.setLayoutVisible
import com.daldadex.iti.core.extensions.setViewVisible
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.PasswordValidationViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordCreationViewModel
import com.elrerix.itipassword.ItiPassword
import javax.inject.Inject

@Suppress("TooManyFunctions", "LargeClass")
class CreditCardPhysicalPasswordCreationActivity :
    BaseCoreActivity(
        R.layout.activity_creditcard_physical_password_creation,
        true,
    ) {

    @Inject lateinit var tracker: CreditCardAdobeTracker

    @Inject lateinit var viewModel: CreditCardPhysicalPasswordCreationViewModel

    companion object {
        /**
         * Extra key under which the typed password is passed to the confirmation screen.
         */
        const val BUNDLE_PASSWORD = "BUNDLE_PASSWORD"

        /**
         * Passed to startActivityForResult, but onActivityResult branches only on the result code
         * and never compares this value.
         */
        const val REQUEST_CODE_PASSWORD_CONFIRMATION = 1001
    }

    /**
     * These views are looked up on first access; the first accesses happen in onCreate after
     * super.onCreate.
     */
    private val headerPassword: OnboardHeader by lazy {
        findViewById(R.id.headerPassword)
    }

    private val itiPassword: ItiPassword by lazy {
        findViewById(R.id.itiPassword)
    }

    private val containerPasswordWarnings: ConstraintLayout by lazy {
        findViewById(R.id.containerPasswordWarnings)
    }

    private val btnPasswordConfirm: LoadingButton by lazy {
        findViewById(R.id.btnPasswordConfirm)
    }

    private val tvWarningRepeatedNumbers: AppCompatTextView by lazy {
        findViewById(R.id.tvWarningRepeatedNumbers)
    }

    private val iconWarningRepeatedNumbers: TextViewIcon by lazy {
        findViewById(R.id.iconWarningRepeatedNumbers)
    }

    private val tvWarningNumberSequence: AppCompatTextView by lazy {
        findViewById(R.id.tvWarningNumberSequence)
    }

    private val iconWarningNumberSequence: TextViewIcon by lazy {
        findViewById(R.id.iconWarningNumberSequence)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.white_FFFFFF)
        with(tracker) {
            trackScreen()
        }
        setupConfirmButton()
        setupBackButton()
        observeLoadingState()
        observePasswordValidation()
        setupPasswordTextWatcher()

        initPasswordField()
    }

    private fun setupBackButton() {
        headerPassword.backButton.setOnClickListener {
            setViewVisible(itiPassword, false)
            onBackPressed()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancel only clears focus and keeps the digits, a result of 1003 wipes the typed
        // password, and any other code is ignored.
        when (resultCode) {
            Activity.RESULT_CANCELED -> itiPassword.clearFieldFocus()
            1003 -> itiPassword.clearPassword()
            Activity.RESULT_OK -> {
                // Passes success back to the caller and closes this screen, so the creation and
                // confirmation steps end together.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initPasswordField() {
        // The field is reset only when accessibility is off; with accessibility on it is left
        // untouched.
        if (!isAccessibilityEnabled(this)) itiPassword.resetPassword()
    }

    private fun setupConfirmButton() {
        btnPasswordConfirm.btWithLoading.setOnClickListener {
            // The password is read when the button is clicked, so the confirmation screen gets
            // whatever the field holds at that moment.
            val intent =
                Intent(this, CreditCardPhysicalPasswordConfirmationActivity::class.java)
                    .putExtra(BUNDLE_PASSWORD, itiPassword.getPassword())
            startActivityForResult(intent, REQUEST_CODE_PASSWORD_CONFIRMATION)
        }
    }

    private fun observeLoadingState() {
        observeLiveData(viewModel.getLoading(), this) { loading -> toggleButtonLoading(loading) }
    }

    private fun observePasswordValidation() {
        observeLiveData(viewModel.getValidationResult(), this) { uiState -> processPasswordValidationState(uiState) }
    }

    private fun setupPasswordTextWatcher() {
        itiPassword.addTextWatcher(
            object : TextWatcher {
                // Set in beforeTextChanged and read in afterTextChanged, which by itself cannot
                // tell what kind of edit took place.
                private var isSingleCharInsert = false
                private var isReplacingChar = false

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Typing one digit at the cursor gives count=0, after=1, so both flags are
                    // true. Retyping over one selected digit gives count=1, after=1, so only the
                    // first flag is true. A deletion gives after=0, so both are false.
                    isSingleCharInsert = after == 1
                    isReplacingChar = (after == 1) && (count != 1)
                }

                override fun afterTextChanged(editable: Editable) {
                    // Both flags true submits for validation. A deletion or a multi-character
                    // paste resets both warnings to neutral. A one-for-one replacement matches
                    // neither branch and changes nothing.
                    when {
                        (isSingleCharInsert && isReplacingChar) -> submitPassword()
                        !isSingleCharInsert -> {
                            setWarningState(
                                tvWarningRepeatedNumbers,
                                iconWarningRepeatedNumbers,
                                true,
                            )
                            // Each setWarningState call also hides the confirm button and shows
                            // the warnings container.
                            setWarningState(tvWarningNumberSequence, iconWarningNumberSequence, true)
                        }
                    }
                }

                override fun onTextChanged(
                    char: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            },
        )
    }

    private fun submitPassword() {
        // The result arrives later through the getValidationResult observer and is handled by
        // processPasswordValidationState.
        viewModel.validatePassword(itiPassword.getPassword())
    }

    private fun processPasswordValidationState(uiState: PasswordValidationViewData) {
        with(uiState) {
            // Only Valid brings back the confirm button. FailureShortLength shows the warnings
            // container without recoloring either warning.
            when (this) {
                is PasswordValidationViewData.Valid -> showPasswordValid()
                is PasswordValidationViewData.FailureRepeatedChars -> showRepeatedCharsError()
                is PasswordValidationViewData.FailureSequentialChars -> showSequenceError()
                is PasswordValidationViewData.FailureShortLength -> setButtonAndWarningsVisibility(false)
            }
        }
    }

    /**
     * The confirm button and the warnings container are shown as alternatives: when one is
     * visible, the other is hidden.
     */
    private fun setButtonAndWarningsVisibility(visible: Boolean) {
        setControlVisible(btnPasswordConfirm, visible)
        setLayoutVisible(containerPasswordWarnings, !visible)
    }

    private fun toggleButtonLoading(loading: Boolean) {
        btnPasswordConfirm.setLoadingState(loading)
    }

    private fun showRepeatedCharsError() {
        with(tvWarningRepeatedNumbers) {
            // The warning text is read to screen reader users and then turned red. The sequence
            // warning is set back to neutral, so only one warning shows as an error.
            announceForAccessibility(this@CreditCardPhysicalPasswordCreationActivity, text.toString())
            setWarningState(this, iconWarningRepeatedNumbers, false)
        }
        setWarningState(tvWarningNumberSequence, iconWarningNumberSequence, true)
    }

    private fun showSequenceError() {
        // Only the announcement happens inside this block; the recoloring below sets the
        // repeated-digits warning to neutral and the sequence warning to error.
        with(tvWarningNumberSequence) {
            announceForAccessibility(this@CreditCardPhysicalPasswordCreationActivity, text.toString())
        }
        setWarningState(tvWarningRepeatedNumbers, iconWarningRepeatedNumbers, true)
        setWarningState(tvWarningNumberSequence, iconWarningNumberSequence, false)
    }

    private fun setWarningState(
        view: TextView,
        icon: TextViewIcon,
        isNeutral: Boolean,
    ) {
        // Every warning update hides the confirm button, so the button reappears only after a
        // later Valid result.
        setButtonAndWarningsVisibility(false)

        // Neutral warnings are grey and hide their icon. Error warnings are red and show it.
        view.setTextColor(
            resolveColor(
                this,
                if (isNeutral) R.color.grey_dark_6B6B6B else R.color.error_dark_D50000,
            ),
        )
        setControlVisible(icon, !isNeutral)
    }

    private fun showPasswordValid() {
        setButtonAndWarningsVisibility(true)
    }
}
