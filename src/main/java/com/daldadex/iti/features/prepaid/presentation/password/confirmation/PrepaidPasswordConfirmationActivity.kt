/*
 * Second step of a prepaid card password flow: the user types the password again, and the entry is
 * compared with the password received through the intent. On confirm, either a new plastic card is
 * created or a card reissue is requested, depending on the reissue flag. Input reaches the view
 * model through the watcher on the fourth field. The view model answers through three observed
 * states that drive the mismatch message, the confirm button, the loading overlay and navigation.
 * A backend error screen opened on a reissue failure returns to onActivityResult, where only
 * RESULT_OK retries and any other result ends the activity.
 */
package com.daldadex.iti.features.prepaid.presentation.password.confirmation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.sdk.customviews.authentication.AuthenticationView
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication
import br.com.daldadex.iti.sdk.customviews.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.sdk.android.auth_ui_tokpag.password.PasswordDialog
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.clearActivityDisableTouchEvent
import com.daldadex.iti.core.extensions.enable
import com.daldadex.iti.core.extensions.focusAndShowKeyboard
import com.daldadex.iti.core.extensions.isTalkbackOn
import com.daldadex.iti.core.extensions.setNavBarColor
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.extensions.visibility
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject

class PrepaidPasswordConfirmationActivity :
    BaseCoreActivity(R.layout.activity_prepaid_password_confirmation, inject = true) {

    @Inject
    lateinit var viewModel: PrepaidPasswordConfirmationViewModel

    /**
     * Password typed on the previous step, which the entry here must match and which is sent in
     * both the create and the reissue request; a missing or non-String extra falls back to an
     * empty string.
     */
    private val insertedPassword: String by lazy {
        intent.extras?.get("EXTRA_INSERTED_PASSWORD") as? String
            ?: ""
    }

    /**
     * Stays null when the extra is absent or not a Double, and is passed unchanged into
     * CreateCardDTO.
     */
    private val balance: Double? by lazy {
        intent.extras?.get("EXTRA_BALANCE") as? Double
    }

    private val avPasswordFields: AuthenticationView by lazy {
        findViewById<AuthenticationView>(R.id.avConfirmationPasswordFields)
    }
    private val fieldOne by lazy {
        findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldOne)
    }
    private val fieldFour by lazy {
        findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldFour)
    }
    private val fieldFive: EditTextAuthentication by lazy {
        findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldFive)
    }
    private val fieldSix: EditTextAuthentication by lazy {
        findViewById<EditTextAuthentication>(R.id.etAuthenticationFieldSix)
    }

    private val showPassContainer: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.clPasswordConfirmationShowPassword)
    }

    /**
     * Card and reason ids fall back to 0 when the extra is missing or of another type; only
     * submitPassword reads them.
     */
    private val cardId: Long by lazy {
        intent.extras?.get("CARD_ID_KEY") as? Long ?: 0L
    }

    private val reasonId: Long by lazy {
        intent.extras?.get("REASON_ID_KEY") as? Long ?: 0L
    }

    /**
     * Picks the confirm action in setupConfirmClick and is forwarded to the loading screen.
     */
    private val reissueFlag: Boolean by lazy {
        intent.extras?.get("REISSUE_KEY_ID") as? Boolean ?: false
    }

    /**
     * Flipped by the show-password control; showPasswordLabel reads it on every access, so labels
     * must be set after the flip.
     */
    private var showingPassword = false

    private val btConfirmPassword: Button by lazy {
        findViewById<Button>(R.id.btConfirmPassword)
    }
    private val btShowPassword: TextView by lazy {
        findViewById<TextView>(R.id.btPasswordConfirmationShowPassword)
    }
    private val lvLoading: LoadingScreenView by lazy {
        findViewById<LoadingScreenView>(R.id.lvPrepaidPasswordConfirmation)
    }
    private val tvUnmatch: TextView by lazy {
        findViewById<TextView>(R.id.tvPasswordUnmatch)
    }
    private val tvToggle: TextView by lazy {
        findViewById<TextView>(R.id.tvTogglePasswordConfirmation)
    }

    @Inject
    lateinit var tracker: PrepaidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavBarColor(R.color.white_FFFFFF)
        tracker.passwordConfirmationBuy()
        setupAccessibility()
        hideExtraFields()
        setupToggleClick()
        setupConfirmClick()
        setupTextWatchers()
        setupObservers()
    }


    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        val fragment = (fragment as? PasswordDialog)
        // When the attached PasswordDialog reports 2 to its listener, loading is hidden and the
        // fields are cleared and refocused.
        fragment?.setListener {
            if (it == 2)
                resetScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting on every resume means returning from the loading or error screen shows empty
        // fields.
        resetScreen()
    }

    private fun resetScreen() {
        hideLoading()
        avPasswordFields.clearFields()
        requestFieldFocus()
    }

    private fun requestFieldFocus() {
        if (isTalkbackOn().not())
            // The keyboard is only forced open when TalkBack is off, 700 ms after the reset, on a
            // Handler bound to the calling thread's looper.
            Handler().postDelayed({ fieldOne.focusAndShowKeyboard() }, 700L)
    }

    private fun setupObservers() {
        observeCardCreation()
        observePasswordValidation()
        observeReissue()
    }

    private fun observeReissue() {
        viewModel.reissueState.observeChanges(this) {
            this.clearActivityDisableTouchEvent()
            // Every emission hides the overlay first, so the StateLoading branch turns it back on
            // while the other branches leave it hidden.
            hideLoading()
            when (it) {
                is StateSuccess -> openCardLoadingScreen()
                is StateLoading -> showLoading()
                is StateError -> PrepaidRouter.showBackendError(
                    this,
                    it.error,
                    tracker,
                    REQUEST_BACK_END_ERROR,
                    true
                )
                is StateCancelled -> clearAuthenticationFields()
                else -> Unit
            }
        }
    }

    private fun observePasswordValidation() {
        viewModel.passwordsMatch.observeChanges(this) {
            // Null counts as no match for the button, but only an explicit false shows the
            // mismatch message; null hides it.
            btConfirmPassword.isEnabled = it ?: false
            if (it == false)
                showUnmatchMessage() else
                hideUnmatchMessage()
        }
    }

    private fun observeCardCreation() {
        viewModel.createCardState.observeChanges(this) {
            this.clearActivityDisableTouchEvent()
            hideLoading()

            when (it) {
                is StateSuccess -> openCardLoadingScreen()
                is StateLoading -> showLoading()
                is StateError -> PrepaidRouter.showPasswordError(this, it.error, tracker)
                is StateCancelled -> clearAuthenticationFields()
                else -> Unit
            }

        }
    }

    private fun openCardLoadingScreen() {
        val intent = Intent(this, PrepaidCreateCardLoadingActivity::class.java)
        intent.putExtra("REISSUE_KEY_ID", reissueFlag)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pair equality compares both values: (4523, RESULT_OK) retries the reissue, while (4523,
        // RESULT_CANCELED) or any other request code shows a non-retry error and finishes.
        when (Pair(requestCode, resultCode)) {
            Pair(REQUEST_BACK_END_ERROR, RESULT_OK) -> {
                submitPassword()
            }
            else -> {
                PrepaidRouter.showErrorWithoutRetry(this, IllegalStateException(), tracker)
                finish()
            }
        }
    }

    private fun clearAuthenticationFields() {
        avPasswordFields.clearFields()
    }


    private fun showLoading() {
        lvLoading.setLoading(true)
        setButtonsEnabled(false)
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading; hideLoading does
        // not clear this flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The confirm button is not part of setButtonsEnabled, so hideLoading leaves it disabled
        // until the passwordsMatch observer or the fourth-field watcher enables it again.
        btConfirmPassword.enable(false)
    }

    private fun hideLoading() {
        setButtonsEnabled(true)
        lvLoading.setLoading(false)
    }

    private fun setButtonsEnabled(isEnable: Boolean) {
        showPassContainer.isEnabled = isEnable
        tvToggle.isEnabled = isEnable
        btShowPassword.isEnabled = isEnable
    }

    private fun setupAccessibility() {
        setupShowPassAccessibility()
        avPasswordFields.setupAccessibility(getString(R.string.acs_credit_card_password_input))
        // Without TalkBack the fourth field is marked as the last field; with TalkBack, auto focus
        // between fields is turned off instead.
        if (!isTalkbackOn())
            avPasswordFields.setLastField(fieldFour)
        else {
            avPasswordFields.setAutoFocusEnabled(false)
        }

    }

    private fun setupShowPassAccessibility() {
        showPassContainer
            .setupAccessibility(
                contentDescription = showPasswordLabel,
                viewText = showPasswordLabel,
                viewClass = "android.widget.Button"
            )
    }

    private fun setupConfirmClick() {
        btConfirmPassword.setOnClickListener {
            if (reissueFlag)
                submitPassword()
            else
                createCard()
        }
    }

    /**
     * Builds a plastic-card request from the first-step password, the session customer id and the
     * optional balance; the result arrives through createCardState.
     */
    private fun createCard() {
        viewModel.createCard(
            CreateCardDTO(
                PrepaidCardType.PLASTIC,
                insertedPassword,
                SessionUtil.customerId,
                true,
                balance
            )
        )
    }

    /**
     * Records whether the mismatch message is visible, so the first field's watcher calls
     * hideUnmatchMessage only when there is something to hide.
     */
    private var unmatchShown = false
    private fun showUnmatchMessage() {
        // The keyboard is hidden so the mismatch message and the fields are visible.
        hideKeyboard(avPasswordFields)

        unmatchShown = true
        tvUnmatch.show(true)
        showPassContainer.show(false)

        announceUnmatch()
    }

    private fun announceUnmatch() {
        // The spoken announcement is posted 700 ms later on the message view itself.
        tvUnmatch.postDelayed(
            { tvUnmatch.announceForAccessibility(getString(R.string.password_unmatch)) },
            700L
        )

    }

    private fun setupToggleClick() {
        showPassContainer.setOnClickListener {
            // The state is flipped first because the label getter and the eye icon both read it.
            showingPassword = !showingPassword
            it.contentDescription = showPasswordLabel
            btShowPassword.text = showPasswordLabel
            tvToggle.text = getString(
                if (showingPassword) R.string.icon_eye_close
                else R.string.icon_eye_open
            )
            avPasswordFields.setPasswordVisible(showingPassword)
            // Accessibility is applied again so the content description follows the new label.
            setupShowPassAccessibility()
        }
    }

    /**
     * Gives hide_password while the password is shown and show_password otherwise.
     */
    private val showPasswordLabel: String
        get() = getString(if (showingPassword) R.string.hide_password else R.string.show_password)

    private fun hideExtraFields() {
        // Fields five and six are hidden, leaving fields one to four for entry, which matches
        // fieldFour being set as the last field.
        fieldFive.visibility(false)
        fieldSix.visibility(false)
    }

    private fun setupTextWatchers() {
        fieldFour.addTextChangedListener(object : SimpleTextWatcher() {
            private var hasText = false

            // A change that empties the fourth field disables confirm, and afterTextChanged then
            // skips validation; a non-empty fourth field triggers a match check on every change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                hasText = s.isNotEmpty()
                btConfirmPassword.isEnabled = hasText
            }

            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                if (hasText) checkPasswords()
            }
        })

        fieldOne.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Any edit in the first field hides a mismatch message that is showing and brings
                // back the show-password control.
                if (unmatchShown) hideUnmatchMessage()
            }
        })
    }

    private fun checkPasswords() {
        // Compares the first-step password with the digits in the view; the answer comes back
        // asynchronously through passwordsMatch.
        viewModel.checkPasswordsMatch(insertedPassword, avPasswordFields.getPassword())
    }

    private fun hideUnmatchMessage() {
        tvUnmatch.show(false)
        showPassContainer.show(true)
        unmatchShown = false
    }

    private fun submitPassword() {
        // Used both by confirm in reissue mode and by the retry after the backend error screen;
        // results arrive through reissueState.
        viewModel.requestReissue(
            reissueId = reasonId,
            cardId = cardId,
            cardPassword = insertedPassword
        )
    }

    companion object {
        // Request code of the backend error screen opened on a failed reissue
        private const val REQUEST_BACK_END_ERROR = 4523
    }
}
