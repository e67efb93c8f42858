/*
 * Collects an income amount on an onboarding screen and passes it to OnboardIncomeViewModel.
 * onCreate lays out the screen, sets up the field and header text according to viewModel.isPf(),
 * then registers observers and finally asks the view model to load user data, whose income fills
 * the field. The primary button is enabled only while the field holds a non-empty, non-zero value.
 * onContinue tracks the screen, then submits the parsed amount, and the view model answers through
 * the screen state handled by observeScreen.
 */
package com.daldadex.iti.features.onboarding.income

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextMonetary
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setButtonEnabled
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

class OnboardIncomeActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardIncomeViewModel

    private val onboardHeader by lazy { findViewById<OnboardHeader>(R.id.onboardHeader) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Layout must be set first because every later step looks up views; loadUserData runs last
        // so the loaded income arrives after setupIncomeField has reset the field to zero.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard_income)
        setupIncomeField()
        setupObservers()
        viewModel.loadUserData()
    }

    override fun getHeaderIconView() = onboardHeader?.backButton

    override fun getFocusView() = findViewById<ConstraintLayout>(R.id.rootIncomeView)

    private fun setupIncomeField() {
        val etIncome = findViewById<EditTextMonetary>(R.id.etOnboardIncome)
        // The watcher below writes the field's content description itself on every change.
        etIncome.useDefaultAccessbilityUpdate = false
        // The same flag also picks the screen name and the spoken description, so all three stay
        // consistent.
        if (viewModel.isPf()) {
            TooltipItem(
                findViewById(R.id.incomeWrapper),
                findViewById(R.id.tvIncomeInfo),
                findViewById(R.id.btnIncomeInfo),
                getPrimaryButton()
            ).setupTooltip(
                R.string.tv_tooltip_income_title,
                R.string.tv_tooltip_central_bank
            )
            showTitleAndHint(
                R.string.title_onboard_pf_data,
                R.string.til_hint_montly_income
            )

        } else {
            showTitleAndHint(
                R.string.title_onboard_pj_data,
                R.string.til_hint_income
            )
        }

        etIncome.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // Recomputed on each keystroke, e.g. deleting back to zero disables the button.
                setButtonEnabled(getPrimaryButton(), isIncomeFilled())
                // The formatted amount is passed as the format argument of the chosen description
                // string.
                findViewById<EditTextMonetary>(R.id.etOnboardIncome).setAccessibility(
                    contentDescription = getString(
                        if (viewModel.isPf()) R.string.input_money_description else R.string.annual_average_gross_income_value,
                        findViewById<EditTextMonetary>(R.id.etOnboardIncome).getFormattedValue()
                    )
                )
            }
        })
        if (etIncome.isZeroValue()) {
            // Tells accessibility users that there is nothing left to delete
            etIncome.setOnKeyListener { view, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && findViewById<EditTextMonetary>(R.id.etOnboardIncome).isZeroValue()) {
                    findViewById<EditTextMonetary>(R.id.etOnboardIncome).announceForAccessibility(
                        getString(R.string.acs_end_of_field)
                    )
                    // Consuming DEL only at zero; any other key returns false and gets normal
                    // handling.
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        // Starting value; an income later posted by the view model replaces it.
        etIncome.setValueMonetary(0)
        // Tablets put initial focus on the header back button, phones on the income field.
        if (this.isTablet())
            onboardHeader.setFocusOnBackButton()
        else
            findViewById<EditTextMonetary>(R.id.etOnboardIncome).requestFocus()
    }

    override fun onContinue() {
        // prepare is called before track each time the user continues.
        onboardingTracker.prepare()
        onboardingTracker.track(getScreenName())

        // The raw valueString, not the formatted text, is parsed into the submitted number.
        val income = findViewById<EditTextMonetary>(R.id.etOnboardIncome).valueString.toDouble()
        viewModel.submitIncome(income)
    }

    private fun showTitleAndHint(title: Int, hint: Int) {
        updateHeaderTitle(title)
        // The same hint string serves as both visible text and content description.
        findViewById<TextView>(R.id.tilIncomeHint).apply {
            text = getString(hint)
            contentDescription = getString(hint)
        }
    }

    private fun setupObservers() {
        // Every loaded income overwrites the field and re-evaluates the button.
        observeLiveData(viewModel.income, this) { income ->
            findViewById<EditTextMonetary>(R.id.etOnboardIncome).setValueMonetary(income)
            setButtonEnabled(getPrimaryButton(), isIncomeFilled())
        }
        // The base activity reacts to the next-screen or error result posted after submitIncome.
        observeScreen(viewModel.getScreenState())
    }

    /**
     * Both conditions must hold, e.g. an empty string or a zero value both yield false.
     */
    private fun isIncomeFilled() =
        findViewById<EditTextMonetary>(R.id.etOnboardIncome).valueString.isNotEmpty() && !findViewById<EditTextMonetary>(R.id.etOnboardIncome).isZeroValue()

    /**
     * Also used as the tracking name in onContinue.
     */
    override fun getScreenName() = if (viewModel.isPf()) "Renda" else "Faturamento"

    override fun getPrimaryButton() = findViewById<Button>(R.id.btnOnboardNext)
}
