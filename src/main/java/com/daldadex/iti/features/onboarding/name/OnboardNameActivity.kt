/*
 * Activity for the onboarding step where the user enters a full name. onCreate registers the
 * observers and sets up the views, then asks the view model to load a stored name and a legacy
 * flag. A loaded name fills the field, and every keystroke re-validates the text and enables or
 * disables the continue button. On continue the text is checked again and is either saved through
 * the view model or rejected with an error that also disables the button. A remote toggle result,
 * delivered through onSuccess or onError, decides whether a social-name tooltip is shown, and a
 * true legacy flag opens UseTermsActivity.
 */
package com.daldadex.iti.features.onboarding.name

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.extensions.containsInvalidCharacters
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.extensions.bindButton
import com.daldadex.iti.features.onboarding.extensions.isNameComplete
import com.daldadex.iti.features.onboarding.extensions.isNameFilled
import com.daldadex.iti.features.onboarding.extensions.validateText
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity
import com.daldadex.iti.libraries.awsrequest.AwsToggleObserveFlow
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import javax.inject.Inject
import org.jetbrains.anko.startActivity

class OnboardNameActivity : BaseOnboardActivity(), AwsToggleObserveFlow {
    @Inject
    lateinit var viewModel: OnboardNameViewModel

    private var isFromLogin: Boolean = false

    override var hostActivity: FragmentActivity = this

    /**
     * Lazy, so the injected lateinit viewModel is not read until the first access; reading it
     * before injection would throw.
     */
    override val onDismiss: LiveData<StateResponse<ToggleResponse>> by lazy {
        viewModel.awsToggleState()
    }
    /**
     * These callbacks send the toggle result to the tooltip logic; onError is routed to the same
     * path as an inactive toggle.
     */
    override var onSuccess: (Boolean) -> Unit = { isActive: Boolean -> stateSuccessAwsToggle(isActive) }
    override var onError: () -> Unit = { stateErrorAwsToggle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        setupViews()
        viewModel.loadUserName()
        viewModel.fetchLegacyFlag()
    }

    override fun getFocusView(): View {
        return findViewById(R.id.rootView)
    }

    override fun getPrimaryButton(): Button {
        return findViewById(R.id.btnOnboardNext)
    }

    override fun onContinue() {
        onboardingTracker.trackContinue(getScreenName())
        submitName()
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    private fun setupViews() {
        setAccessibilityFocus(findViewById<View>(R.id.rootView))
        updateHeaderTitle(R.string.title_onboard_pf_data)
        configureCustomOnboardEditText()
        // Read from the launching intent and defaults to false when the extra is absent.
        isFromLogin = intent.getBooleanExtra(KEY_IS_FROM_LOGIN, false)
    }

    private fun setupObservers() {
        observeToggle()

        viewModel.userNameLiveData().observeNonNull(this) { userName ->
            findViewById<EditTextOnboard>(R.id.onboardEditText).setText(userName)
            // A complete name binds the field to the primary button; any other loaded name leaves
            // the button disabled until the user edits the field.
            if (userName.isNameComplete()) {
                findViewById<EditTextOnboard>(R.id.onboardEditText).bindButton(getPrimaryButton())
            } else {
                getPrimaryButton().setEnabledState(false)
            }
            // Repeats the edit-text setup from setupViews, this time after the loaded name has
            // been set.
            configureCustomOnboardEditText()
        }

        observeScreen(viewModel.onboardState())

        viewModel.legacyFlowLiveData().observeNonNull(this) { isLegacyFlow ->
            if (isLegacyFlow) {
                startActivity<UseTermsActivity>()
            }
        }
    }

    private fun configureCustomOnboardEditText() {
        val editTextOnboard = findViewById<EditTextOnboard>(R.id.onboardEditText)
        editTextOnboard.setTextListener(object : SimpleTextWatcher() {
            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(char, start, before, count)

                // The boolean from validateText becomes the button's enabled state, and the
                // drawable state is then refreshed so the button's look matches it.
                editTextOnboard.validateText(char.toString()).run {
                    getPrimaryButton().setEnabledState(this)
                    refreshButtonState()
                }
            }
        })

        editTextOnboard.setTextInputLayoutHint(getString(R.string.til_hint_full_name))
        editTextOnboard.textInputLayout.hint = getString(R.string.til_hint_full_name)
        // The input flags combine the person-name variation, capitalisation of each word and no
        // keyboard suggestions.
        editTextOnboard.setUpEditText(
            hintTextIdRes = R.string.et_hint_full_name,
            leftDbMargin = 250,
            inputFlags = InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            isPassword = false
        )
    }

    private fun refreshButtonState() {
        getPrimaryButton().refreshDrawableState()
    }

    private fun submitName() {
        val nameText = findViewById<EditTextOnboard>(R.id.onboardEditText).getText()

        // Branch order matters: saving needs a filled name with no invalid characters. Invalid
        // characters are checked next, so text that is both incomplete and invalid shows the
        // invalid-character error rather than the incomplete-name error.
        when {
            nameText.isNameFilled() && !nameText.containsInvalidCharacters() ->
                viewModel.saveUserName(nameText)
            nameText.containsInvalidCharacters() -> showInvalidCharacterError()
            else -> showIncompleteNameError()
        }
    }

    /**
     * Tracks the event, puts the incomplete-name message on the field and disables continue until
     * the text watcher enables it again.
     */
    private fun showIncompleteNameError() {
        onboardingTracker.trackIncompleteName()

        findViewById<EditTextOnboard>(R.id.onboardEditText).setError(getString(R.string.tv_error_incomplete_name))
        getPrimaryButton().setEnabledState(false)
    }

    /**
     * Same as the incomplete-name case, but it uses the invalid-character message and tracking
     * event.
     */
    private fun showInvalidCharacterError() {
        onboardingTracker.trackInvalidCharacter()

        findViewById<EditTextOnboard>(R.id.onboardEditText).setError(getString(R.string.tv_invalid_character))
        getPrimaryButton().setEnabledState(false)
    }

    private fun stateSuccessAwsToggle(isActive: Boolean) {
        if (isActive) {
            showSocialNameTooltip()
        } else {
            // An inactive toggle hides the whole tooltip wrapper rather than just its buttons.
            findViewById<ConstraintLayout>(R.id.tooltipWrapper).setVisible(false)
        }
    }

    /**
     * A failed toggle request is handled like an inactive toggle, so the tooltip stays hidden.
     */
    private fun stateErrorAwsToggle() {
        stateSuccessAwsToggle(false)
    }

    private fun showSocialNameTooltip() {
        val tooltipItem = TooltipItem(
            tooltipWrapper = findViewById(R.id.tooltipWrapper),
            tooltipButton = findViewById(R.id.btnTooltip),
            tooltipInfoButton = findViewById(R.id.btnTooltipInfo),
            continueButton = getPrimaryButton()
        )
        // The tooltip button's action starts the intent built by the route that
        // OnboardFeatureInitializer returns.
        tooltipItem.bindTooltipAction(R.string.bt_add_social_name) {
            startActivity(OnboardFeatureInitializer.getRoute().createIntent(this))
        }
    }

    companion object {
        /**
         * The screen name passed to the tracker when continue is pressed.
         */
        private const val SCREEN_NAME = "Nome"
        private const val KEY_IS_FROM_LOGIN = "keyIsFromLogin"
    }
}
