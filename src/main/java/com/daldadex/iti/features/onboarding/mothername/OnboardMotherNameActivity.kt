/*
 * Runs the onboarding screen that collects the user's mother's name. onCreate configures the
 * header, input field and tooltip, subscribes to the view model, and then asks it to load any
 * stored name to prefill the field. When the user continues, the typed text goes to the view
 * model, which saves it and resolves the next onboarding screen. That result comes back through
 * screenResult, which is handed to the inherited observeScreen.
 */
package com.daldadex.iti.features.onboarding.mothername

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

import com.daldadex.iti.core.observeData
import com.daldadex.iti.core.extensions.resolveString
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.extensions.createTextWatcher

import javax.inject.Inject

class OnboardMotherNameActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardMotherNameViewModel

    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)

    override fun getFocusView(): View = findViewById<ConstraintLayout>(R.id.rootView)

    override fun getScreenName(): String = "NomeMae"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Despite its name, onDismiss does not react to a dismissal; it performs the one-time
        // setup of the header, edit field and tooltip.
        onDismiss()
        setupObservers()
        viewModel.loadMotherName()
    }

    private fun onDismiss() {
        updateHeaderTitle(R.string.title_onboard_pf_data)
        val editMotherName = findViewById<EditTextOnboard>(R.id.onboardEditText)
        editMotherName.setTextListener(editMotherName.createTextWatcher(getPrimaryButton()))

        // The same til_hint resource is set on both the input layout and the inner EditText, while
        // setUpEditText below receives a separate et_hint resource.
        editMotherName.setTextInputLayoutHint(editMotherName.resolveString(R.string.til_hint_mother_name))
        editMotherName.getEditText().hint = editMotherName.resolveString(R.string.til_hint_mother_name)

        // Input is capped at 250 characters, capitalises each word and turns off suggestions, and
        // the field is not given focus on setup.
        editMotherName.setUpEditText(etHintResId = R.string.et_hint_mother_name,
                                     maxLength = 250,
                                     inputFlags = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                                     requestFocus = false)

        // region TOOLTIP
        TooltipItem(tooltipWrapper = findViewById(R.id.tooltipWrapper),
                    tooltipButton = findViewById(R.id.btnTooltip),
                    tooltipInfoButton = findViewById<ButtonIcon>(R.id.btnTooltipInfo),
                    continueButton = getPrimaryButton())
            .setupTooltip(text = R.string.tv_tooltip_mother_name_title,
                          tooltipText = R.string.tv_tooltip_central_bank)

        findViewById<ButtonIcon>(R.id.btnTooltipInfo).setTextColor(resources.getColor(R.color.pink_california_FE3386))
        // endregion
    }

    /**
     * The field text is read only at this point; navigation to the next screen happens later, when
     * screenResult emits.
     */
    override fun onContinue() {
        viewModel.updateMotherName(findViewById<EditTextOnboard>(R.id.onboardEditText).getText())
        onboardingTracker.trackScreenView(getScreenName())
    }

    private fun setupObservers() {
        // The prefill arrives asynchronously and setText replaces whatever is already in the
        // field.
        viewModel.motherName.observeData(this) {
            findViewById<EditTextOnboard>(R.id.onboardEditText).setText(it)
        }

        observeScreen(viewModel.screenResult)
    }
}
