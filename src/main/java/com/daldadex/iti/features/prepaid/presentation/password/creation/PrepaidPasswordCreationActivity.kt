/*
 * Runs the screen where the user creates a four-digit prepaid card password and hands it on to a
 * confirmation screen. As digits are typed, the view model checks the password against its rules
 * through validationType; the create button submits it through submitState. On success, the router
 * opens confirmation with the password, the balance, the reissue flag and the card and reason ids
 * taken from the launching intent. The shared isShowingPassword and shouldAnnounce flags tie the
 * show/hide toggle to the accessibility labels and spoken rule errors.
 */
package com.daldadex.iti.features.prepaid.presentation.password.creation

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import br.com.daldadex.iti.sdk.customviews.authentication.AuthenticationView
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher

import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.getCompatColor
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setClickEnabled
import com.daldadex.iti.core.extensions.setShown
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.showKeyboard
import com.daldadex.iti.core.extensions.vibrate
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.model.PasswordValidationType
import com.daldadex.iti.features.prepaid.router.PrepaidRouter

import javax.inject.Inject

class PrepaidPasswordCreationActivity :
    BaseCoreActivity(R.layout.activity_prepaid_password_creation, true) {

    private var isShowingPassword = false

    @Inject
    lateinit var tracker: PrepaidAnalytics

    @Inject
    lateinit var viewModel: PrepaidPasswordCreationViewModel

    private val fieldOne by lazy { findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldOne) }

    private val fieldFour by lazy { findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldFour) }

    private val fieldFive by lazy { findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldFive) }

    private val fieldSix by lazy { findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldSix) }

    private val showPassContainer by lazy { findViewById<ConstraintLayout>(R.id.showPasswordContainer) }

    private val passRuleContainer by lazy { findViewById<ConstraintLayout>(R.id.passwordRulesContainer) }

    /**
     * Falls back to 0L when the extra is missing or is not a Long; reasonId below does the same.
     */
    private val cardId: Long by lazy { intent.extras?.get("CARD_ID_KEY") as? Long ?: 0L }

    private val reasonId: Long by lazy { intent.extras?.get("REASON_ID_KEY") as? Long ?: 0L }

    /**
     * False when the extra is absent or not a Boolean.
     */
    private val reissue: Boolean by lazy { intent.extras?.get("REISSUE_KEY_ID") as? Boolean ?: false }
    private fun isReissue(): Boolean = reissue

    /** Suppresses rule announcements while the password visibility is being toggled. */
    private var shouldAnnounce = true
    private fun setAnnounceEnabled(enabled: Boolean) { shouldAnnounce = enabled }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_FFFFFF)
        tracker.trackScreenView()

        // Listeners and observers are bound once here; onResume only resets the screen state.
        setupFields()
        hideExtraFields()
        bindToggleListener()
        bindPasswordTextWatcher()
        bindCreateButton()

        observeBasicPasswordRule()
        observeServicePasswordRule()
    }

    /**
     * Each time the screen comes back, the fields are cleared and every control disabled by
     * showLoading is re-enabled, so the user starts a new password from empty.
     */
    override fun onResume() {
        super.onResume()
        setActionsEnabled(enabled = true)
        findViewById<AuthenticationView>(R.id.avPasswordFields).clearFields()
        focusFieldOneDelayed()
        findViewById<Button>(R.id.btCreatePassword).setClickEnabled(enabled = true)
        hideLoading()
    }

    /**
     * With accessibility off, fieldFour is set as the last field and fields five and six are
     * hidden elsewhere, so entry stops at four digits. With accessibility on, auto focus is turned
     * off so focus is not moved away from the screen reader.
     */
    private fun setupFields() {
        setupShowPasswordAccessibility()
        findViewById<AuthenticationView>(R.id.avPasswordFields).setupAccessibility(
            getString(R.string.acs_credit_card_password_input)
        )
        if (!isAccessibilityEnabled()) {
            findViewById<AuthenticationView>(R.id.avPasswordFields).setLastField(fieldFour)
        } else {
            findViewById<AuthenticationView>(R.id.avPasswordFields).setAutoFocusEnabled(false)
        }
    }

    private fun setupShowPasswordAccessibility() {
        showPassContainer.applyAccessibility(
            role = Button::class.java.name,
            stateDescription = getToggleLabel(),
            contentDescription = getToggleLabel()
        )
    }

    /**
     * The keyboard opens on the first field 700 ms after the call, and only when accessibility is
     * off.
     */
    private fun focusFieldOneDelayed() {
        if (!isAccessibilityEnabled()) Handler().postDelayed({ fieldOne.showKeyboard() }, 700L)
    }

    private fun bindCreateButton() {
        findViewById<Button>(R.id.btCreatePassword).setOnClickListener {
            viewModel.submitPassword(
                findViewById<AuthenticationView>(R.id.avPasswordFields).getPassword()
            )
        }
    }

    private fun bindToggleListener() {
        // Announcements are switched off and back on inside this same handler, so only rule errors
        // raised while it runs stay silent. Labels and the accessibility description are rebuilt
        // after the flag flips, because getToggleLabel reads isShowingPassword.
        showPassContainer.setOnClickListener { view ->
            setAnnounceEnabled(false)
            isShowingPassword = !isShowingPassword

            view.contentDescription = getToggleLabel()
            findViewById<TextView>(R.id.btShowPassword).text = getToggleLabel()
            findViewById<TextView>(R.id.tvTogglePassword).text =
                getString(if (isShowingPassword) R.string.icon_eye_close else R.string.icon_eye_open)

            findViewById<AuthenticationView>(R.id.avPasswordFields)
                .setPasswordVisible(isShowingPassword)

            setupShowPasswordAccessibility()
            setAnnounceEnabled(true)
        }
    }

    private fun hideExtraFields() {
        fieldFive.visibility = View.GONE
        fieldSix.visibility = View.GONE
    }

    /**
     * count == 1 means one character was just typed into the fourth and last field, so the whole
     * password is complete and is sent for validation. Any other change, such as a deletion,
     * resets the rules to grey and hides the create button until the fourth digit is typed again.
     */
    private fun bindPasswordTextWatcher() {
        fieldFour.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(text, start, before, count)
                if (count == 1) {
                    viewModel.validatePassword(
                        findViewById<AuthenticationView>(R.id.avPasswordFields).getPassword()
                    )
                } else {
                    resetRules()
                }
            }
        })
    }

    private fun observeBasicPasswordRule() {
        // Any result other than the two violations, including a valid password, reaches the else
        // branch and shows the create button.
        viewModel.validationType.observeChanges(this) { violation ->
            when (violation) {
                PasswordValidationType.SEQUENTIAL_NUMBERS_VIOLATION -> showSequentialNumbersError()
                PasswordValidationType.COMPOSITION_VIOLATION -> showRepeatedNumbersError()
                else -> setRulesVisible(visible = true)
            }
        }
    }

    /**
     * Marks the repeated-numbers rule red with its error icon, hides the create button and shows
     * the rules list. It speaks the rule only while shouldAnnounce is on, and vibrates only when
     * accessibility is enabled. showSequentialNumbersError below follows the same steps for the
     * sequential rule.
     */
    private fun showRepeatedNumbersError() {
        findViewById<TextView>(R.id.tvRepeatedNumbers).setTextColor(
            ResourcesCompat.getColor(resources, R.color.error_dark_D50000, theme)
        )
        findViewById<TextView>(R.id.tvRepeatedNumbersErrorIcon).setShown(visible = true)
        setRulesVisible(visible = false)

        if (shouldAnnounce) {
            findViewById<TextView>(R.id.tvRepeatedNumbers)
                .announceForAccessibility(getString(R.string.repeated_numbers_rule))
        }

        if (isAccessibilityEnabled()) vibrate()
    }

    private fun showSequentialNumbersError() {
        findViewById<TextView>(R.id.tvSequentialNumbers).setTextColor(
            ResourcesCompat.getColor(resources, R.color.error_dark_D50000, theme)
        )
        findViewById<TextView>(R.id.tvSequentialNumbersErrorIcon).setShown(visible = true)
        setRulesVisible(visible = false)

        if (shouldAnnounce) {
            findViewById<TextView>(R.id.tvSequentialNumbers)
                .announceForAccessibility(getString(R.string.sequential_numbers_rule))
        }

        if (isAccessibilityEnabled()) vibrate()
    }

    private fun observeServicePasswordRule() {
        // An error is handed to PrepaidRouter.showPasswordError along with the tracker. Any state
        // other than loading, error or success is ignored.
        viewModel.submitState.observeChanges(this) { state ->
            when (state) {
                is StateLoading -> showLoading()
                is StateError -> PrepaidRouter.showPasswordError(
                    this,
                    state.error,
                    tracker
                )
                is StateSuccess -> goToPasswordConfirmation()
                else -> Unit
            }
        }
    }

    /**
     * The password is read from the fields again at this point, so it is the value still shown
     * once the service reports success.
     */
    private fun goToPasswordConfirmation() {
        hideLoading()

        // The balance is null when the extra is absent or not a Double.
        val balanceLazy = lazy { intent.extras?.get("EXTRA_BALANCE") as? Double }
        fun Lazy<Double?>.unwrapBalance(): Double? = value

        PrepaidRouter.openPasswordConfirmation(
            this@PrepaidPasswordCreationActivity,
            password = findViewById<AuthenticationView>(R.id.avPasswordFields).getPassword(),
            balance = balanceLazy.unwrapBalance(),
            isReissue = isReissue(),
            cardId = cardId,
            reasonId = reasonId
        )
    }

    /**
     * Hides the keyboard and disables the create button and the show/hide controls while the
     * request runs. hideLoading removes only the spinner, and the controls are enabled again in
     * onResume.
     */
    private fun showLoading() {
        findViewById<LoadingScreenView>(R.id.lvPrepaidPasswordCreation).setLoading(true)
        hideKeyboard()
        findViewById<Button>(R.id.btCreatePassword).setClickEnabled(enabled = false)
        setActionsEnabled(enabled = false)
    }

    private fun setActionsEnabled(enabled: Boolean) {
        showPassContainer.setEnabled(enabled)
        findViewById<TextView>(R.id.tvTogglePassword).setEnabled(enabled)
        findViewById<TextView>(R.id.btShowPassword).setEnabled(enabled)
    }

    private fun hideLoading() {
        findViewById<LoadingScreenView>(R.id.lvPrepaidPasswordCreation).setLoading(false)
    }

    /**
     * Turns both rule texts back to grey, hides their error icons, hides the create button and
     * shows the rules list.
     */
    private fun resetRules() {
        findViewById<TextView>(R.id.tvRepeatedNumbers).setTextColor(
            getCompatColor(R.color.grey_dark_6B6B6B)
        )
        findViewById<TextView>(R.id.tvRepeatedNumbersErrorIcon).setVisible(visible = false)
        findViewById<TextView>(R.id.tvSequentialNumbers).setTextColor(
            getCompatColor(R.color.grey_dark_6B6B6B)
        )
        findViewById<TextView>(R.id.tvSequentialNumbersErrorIcon).setVisible(visible = false)
        setRulesVisible(visible = false)
    }

    /**
     * The parameter controls the create button: true shows the button and hides the rules
     * container, and false does the opposite. For example, setRulesVisible(false) leaves the rules
     * list on screen and the button gone.
     */
    private fun setRulesVisible(visible: Boolean) {
        findViewById<Button>(R.id.btCreatePassword).setVisible(visible)
        passRuleContainer.setVisible(visible = !visible)
    }

    /**
     * Returns the label for the action the toggle performs next: hide while digits are visible,
     * show while they are masked.
     */
    private fun getToggleLabel(): String = getString(
        if (isShowingPassword) R.string.hide_password else R.string.show_password
    )

    companion object
}
