/*
 * Shows a form where the user types a new limit into a currency input, checks it against the min
 * and max in navArgs.optionBO.values, and enables the confirm button only while the amount is in
 * range. Confirming moves to the loading screen with a SelectedLimitBO built from the option and
 * the typed amount. Loading, back, home and confirm each report to the tracker with the same
 * ownership and period. onViewCreated must bind the views before any setup step, because every
 * setup step after loadLimit uses the lateinit view fields.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.OwnershipBO
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.extensions.navigateSafe
import br.com.daldadex.iti.limits.extensions.popBackStackTo
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import br.com.daldadex.iti.limits.tracker.toOwnershipBO
import br.com.daldadex.iti.limits.utils.resolveThemeDrawable
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.image.IdsIllustrationView
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.setAccessibilityInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ChangeLimitFragment :
    LimitsFragment(R.layout.fragment_change_limit),
    LimitsComponent {

    /**
     * Every screen value, such as limits, texts, icon, period and ownership, is read from these
     * navigation arguments.
     */
    private val navArgs: ChangeLimitFragmentArgs by navArgs()

    private val tracker by inject<LimitsTracker>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * Lazy, so the ownership conversion runs once, on first use, when the arguments are already
     * available.
     */
    private val ownership: OwnershipBO by lazy {
        toOwnershipBO(navArgs.ownership)
    }

    // View binding
    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var titleText: IdsText
    private lateinit var changeLimitButton: IdsMainButton
    private lateinit var illustrationView: IdsIllustrationView
    private lateinit var inputCurrency: IdsInputCurrency

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // loadLimit uses only the tracker and navArgs, so it can run before bindViews; the calls
        // after it would throw UninitializedPropertyAccessException if moved above bindViews.
        loadLimit()

        bindViews(view)
        setupConfirmButton()
        setupCurrencyInput()
        setupTitle()
        setupAccessibility()
        setupIllustration()
        setupHeaderClicks()
    }

    /**
     * Uses the bound header, so this needs onViewCreated to have run first.
     */
    override fun onFocusRequested() {
        navigationHeader.updateAccessibilityOrder()
    }

    private fun loadLimit() {
        tracker.trackLoad(
            ownership = ownership,
            period = navArgs.optionBO.period
        )
    }

    private fun setupHeaderClicks() {
        navigationHeader.setOnBackClick {
            tracker.trackBack(
                ownership = ownership,
                period = navArgs.optionBO.period
            )
            handleBack()
        }

        navigationHeader.setFirstIconClick {
            // If popping back to the home menu fragment does not succeed, the home event is
            // tracked and the activity is closed. If it succeeds, no home event is tracked.
            if (!popBackStackTo(
                    viewId = R.id.limitsHomeMenuFragment,
                    boolean = false
                )
            ) {
                tracker.trackHome(
                    ownership = ownership,
                    period = navArgs.optionBO.period
                )
                activity?.finish()
            }
        }
    }

    private fun bindViews(view: View) {
        with(view) {
            navigationHeader = findViewById(R.id.limitsIdsHeader)
            titleText = findViewById(R.id.txtTitleGeneric)
            changeLimitButton = findViewById(R.id.btnChangeLimit)
            illustrationView = findViewById(R.id.limitsIiDay)
            inputCurrency = findViewById(R.id.ids_input_currency)
        }
    }

    private fun setupTitle() {
        with(navArgs.optionBO.pages) {
            // This runs after setupCurrencyInput, so the button starts disabled whatever the input
            // state is. Only the text watcher can enable it.
            changeLimitButton.isEnabled = false
            titleText.text = title
        }
    }

    private fun setupIllustration() {
        // context is null once the fragment is detached, and then a null drawable is set on the
        // illustration.
        val itemIllustration = context?.resolveThemeDrawable(
            navArgs.optionBO.icon,
            R.attr.ids_illustration_spoticon_day
        )
        illustrationView.setImageDrawable(itemIllustration)
    }

    private fun setupConfirmButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(changeLimitButton) {
            tracker.trackConfirm(
                ownership = ownership,
                period = navArgs.optionBO.period
            )
            // The requested limit is read from inputCurrency.animationDuration and the current
            // limit from optionBO.values.current, both as Float. The operation type is always
            // CHANGE.
            navigateSafe(
                directions = ChangeLimitFragmentDirections.callLimitUpdateLoadingFragment(
                    selectedLimit = SelectedLimitBO.fromOption(
                        optionBO = navArgs.optionBO,
                        requestedLimit = inputCurrency.animationDuration.toFloat(),
                        operationTypeBO = AdjustOperationTypeBO.CHANGE
                    ),
                    currentLimit = navArgs.optionBO.values.current.toFloat()
                )
            )
        }
    }

    private fun setupCurrencyInput() {
        // The listener is added after this setValue call, so this starting 0.0 is not checked by
        // the watcher.
        inputCurrency.setValue(0.0)
        inputCurrency.setHelperText(navArgs.optionBO.pages.initialFeedback)

        inputCurrency.addTextChangedListener(createCurrencyWatcher(inputCurrency))
    }

    private fun createCurrencyWatcher(
        currency: IdsInputCurrency
    ) = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        // The typed amount is checked against the inclusive min..max range. For example, with min
        // 100 and max 500, an input of 600 shows the greater-than-max message and disables the
        // button. An input of 50 shows the less-than-min message and disables it. An input of 100,
        // 300 or 500 clears the error, restores the helper text and enables the button.
        override fun afterTextChanged(s: Editable?) {
            val inputValue = currency.animationDuration.toDouble()
            val minValue = navArgs.optionBO.values.min.toDouble()
            val maxValue = navArgs.optionBO.values.max.toDouble()
            val isValid = inputValue in minValue..maxValue
            val isEdgeValue = inputValue == maxValue || inputValue == minValue

            if (inputValue > maxValue) {
                // The error text is set 10 ms later in a coroutine bound to the fragment
                // lifecycle, so it is dropped if the lifecycle ends first. The button state
                // changes at once.
                lifecycleScope.launch {
                    delay(10)
                    currency.setError(navArgs.optionBO.pages.greaterThanMaxFeedback)
                }
                changeLimitButton.isEnabled = false
            }

            if (inputValue < minValue) {
                lifecycleScope.launch {
                    delay(10)
                    currency.setError(navArgs.optionBO.pages.lessThanMinFeedback)
                }
                changeLimitButton.isEnabled = false
            }

            // Both the error and the helper text are set in the same delayed coroutine, so the
            // error is cleared before the initial feedback is shown again.
            if (isValid || isEdgeValue) {
                lifecycleScope.launch {
                    delay(10)
                    currency.setError(null)
                    currency.setHelperText(navArgs.optionBO.pages.initialFeedback)
                }
                changeLimitButton.isEnabled = true
            }
        }
    }

    private fun setupAccessibility() {
        // Accessibility services announce the header as a Button with the back label as its
        // description.
        navigationHeader.setAccessibilityInfo(
            className = "android.widget.Button",
            contentDescription = getString(R.string.limit_back_literal)
        )
    }

    companion object
}
