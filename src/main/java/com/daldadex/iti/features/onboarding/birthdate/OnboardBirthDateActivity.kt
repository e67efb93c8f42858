/*
 * Collects a date on an onboarding screen that, according to the view model, is either a birth
 * date or a date for a CNPJ, and hands it to the view model on continue. Typing passes through a
 * date mask and a filter for digits and slashes. The text watcher keeps the continue button
 * disabled until exactly 10 characters form a date that BirthdayUtil accepts. Observers let the
 * view model prefill the field and also switch the button, and the view model loads only after
 * they are attached.
 */
package com.daldadex.iti.features.onboarding.birthdate

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.BirthdayUtil
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.setButtonEnabled
import com.daldadex.iti.core.extensions.stringFromRes
import com.daldadex.iti.core.observeData
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel
import java.util.Calendar
import javax.inject.Inject

class OnboardBirthDateActivity : BaseOnboardActivity() {
    @Inject
    lateinit var userDataViewModel: OnboardUserDataViewModel

    @Inject
    lateinit var viewModel: OnboardBirthDateViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attachLayoutListener(findViewById<View>(R.id.rootView))
        userDataViewModel.loadTips()
        setupBirthdateScreen()
        setupObservers()
        viewModel.load()
    }

    private fun setupBirthdateScreen() {
        setupHeader(
            R.string.title_onboard_pf_data,
            R.string.til_hint_birthday_date,
            true
        )
        val editText = findViewById<EditTextOnboard>(R.id.onboardEditText)
        editText.cancelLongPress()
        val textWatcherWrapper = EditTextMask.dateMask()
        // Slashes are accepted besides digits because the masked date text contains them.
        val numbersListener = DigitsKeyListener.getInstance("0123456789/")
        // maxLength 10 matches the length at which the watcher validates, so a value like
        // 01/02/1990 is the longest input allowed.
        editText.setUpEditText(
            maxLength = 10,
            inputType = InputType.TYPE_CLASS_PHONE,
            textWatcher = textWatcherWrapper,
            editTextWatcher = object : SimpleTextWatcher() {
                override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(char, start, before, count)
                    findViewById<EditTextOnboard>(R.id.onboardEditText).clearError()
                    val text = char.toString()
                    // A complete date is validated; the first typed character announces the expected format
                    when (text.length) {
                        10 -> checkBirthDate(text)
                        1 -> {
                            this@OnboardBirthDateActivity.announce(editText.stringFromRes(R.string.acs_date_format))
                            getPrimaryButton().setButtonEnabled(false)
                        }
                        else -> {
                            findViewById<EditTextOnboard>(R.id.onboardEditText).clearError()
                            getPrimaryButton().setButtonEnabled(false)
                        }
                    }
                }
            },
            editTextInputListener = numbersListener,
            enableSustainability = true
        )
    }


    override fun onContinue() {
        onboardingTracker.trackAction(getScreenName())
        // Submits the current field text, not a stored value, together with this activity.
        return viewModel.submit(findViewById<EditTextOnboard>(R.id.onboardEditText).getDocumentText(), this)
    }

    override fun getFocusView(): View? = findViewById<ConstraintLayout>(R.id.rootView)
    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)
    override fun getScreenName(): String {
        // The tracked screen name depends on which kind of date the view model says this screen
        // collects.
        return if (viewModel.isBirthDate()) "DataNascimento" else "DataCNPJ"
    }

    private fun setupHeader(
        @StringRes headerId: Int,
        @StringRes hintId: Int,
        sustainabilityEnabled: Boolean
    ) {
        updateHeaderTitle(headerId)
        // Sets the hint on both the input layout and the inner edit text, then applies the hint
        // resource through setUpEditText.
        findViewById<EditTextOnboard>(R.id.onboardEditText).apply {
            setTextInputLayoutHint(stringFromRes(hintId))
            getEditText().hint = stringFromRes(hintId)
            setUpEditText(
                hint = R.string.et_hint_birthday_date
            )
        }

    }

    private fun checkBirthDate(text: String) {
        // An empty result means the date passed validation; any other string is the error shown on
        // the field.
        val result = BirthdayUtil.validate(text, Calendar.getInstance(), true, this, viewModel.getDatePattern())
        if (result.isEmpty()) {
            findViewById<EditTextOnboard>(R.id.onboardEditText).clearError()
            getPrimaryButton().setButtonEnabled(true)
        } else {
            findViewById<EditTextOnboard>(R.id.onboardEditText).setError(result)
            getPrimaryButton().setButtonEnabled(false)
        }
    }

    private fun setupObservers() {
        viewModel.getBirthDate().observeData(this) {
            // Setting the text runs the watcher, so a prefilled 10-character date is validated and
            // can enable continue.
            findViewById<EditTextOnboard>(R.id.onboardEditText).getEditText().setText(it)
        }

        viewModel.nextEnabled().observeData(this) {
            // This also drives the button, so the view model can change the state set by the text
            // watcher, and whichever update comes last wins.
            if (it) {
                enablePrimaryButton()
            } else {
                disablePrimaryButton()
            }
        }

        setThemeName(viewModel.getTheme())
    }
}
