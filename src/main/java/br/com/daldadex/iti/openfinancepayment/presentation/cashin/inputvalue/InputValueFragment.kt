/*
 * Collects a payment amount in a currency field, checks it against limits taken from the shared
 * view model's simplified-list state, and moves on to confirmation. The fragment registers itself
 * as the field's mask listener, so each valid mask event reaches onMaskValid. That method routes
 * the value to zero, below-minimum, above-maximum or valid handling, and each handler toggles the
 * continue button, sets or clears the error and posts an accessibility announcement. Two flags
 * shared by those handlers stop a value that stays out of range from being announced again. The
 * continue click stores the amount in the view model before navigating, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.inputvalue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpInputValueFragmentBinding
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.utils.extensions.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeToSpeechFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideSoftKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.base.IdsMask
import kotlinx.coroutines.flow.collect

class InputValueFragment : BaseFragment(), IdsMask.OnMaskErrorListener {

    /**
     * activityViewModels scopes this to the activity, so the limits read here and the amount
     * written on continue outlive this fragment and are shared with other fragments of the same
     * activity.
     */
    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()
    /**
     * Nullable because the view exists only between onCreateView and onDestroyView; every access
     * uses ?., so calls made outside that window do nothing.
     */
    private var binding: OpfpInputValueFragmentBinding? = null

    /**
     * Filled by observeMinAndMaxValues and compared in onMaskValid, so both stay 0.0 until a
     * success state arrives.
     */
    private var minValue: Double = 0.0
    private var maxValue: Double = 0.0

    // Keep the min/max accessibility announcements from repeating while the value stays out of range
    private var notBelowMin: Boolean = true
    private var notAboveMax: Boolean = true

    private val genericTracker by lazy { OPFPTrackerGeneric() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpfpInputValueFragmentBinding.inflate(inflater, container, false)
        setUpAll()
        return binding?.root
    }

    private fun setUpAll() {
        setUpAccessibility()
        setUpListeners()
        setUpContinueButton()
        setUpBackNavigation()
        observeMinAndMaxValues()
        trackScreenOpened()
    }

    private fun trackScreenOpened() {
        context?.itauAnalytics()?.trackEvent(
            genericTracker.buildState(
                pageName = getString(R.string.opfp_cash_in_input_value_tag),
                featureName = "IniciadorDePagamentos"
            )
        )
    }

    private fun observeMinAndMaxValues() {
        // Collection is tied to the view lifecycle, so it stops with the view and restarts for a
        // new one. Other states are ignored, and a success with a null VO keeps the previous
        // limits.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.simplifiedListState.collect {
                if (it is CashInState.CashInSimplifiedListSuccess) {
                    it.cashInSimplifiedListVO?.let { vo ->
                        maxValue = vo.settingsVO.maxLimit
                        minValue = vo.settingsVO.minLimit
                    }
                }
            }
        }
    }

    private fun setUpContinueButton() {
        binding?.opfpContinueButton?.apply {
            text = getString(R.string.opfp_input_value_continue)
            // Starts disabled; in this fragment only showValidValue enables it.
            isEnabled = false
        }
    }

    private fun setUpBackNavigation() {
        binding?.opfpIdsHeader?.setOnBackClick {
            findNavController().navigateUp()
        }
    }

    private fun setUpAccessibility() {
        binding?.opfpContinueButton?.contentDescription =
            getString(R.string.opfp_input_value_continue)
        binding?.opfpIdsHeader?.isFocusable = true
        binding?.opfpIdsHeader?.changeToSpeechFocus()
    }

    /**
     * Puts screen-reader focus back on the header each time the screen resumes, for example after
     * returning from a later screen.
     */
    override fun onResume() {
        super.onResume()
        binding?.opfpIdsHeader?.isFocusable = true
        binding?.opfpIdsHeader?.changeToSpeechFocus()
    }

    private fun setUpListeners() {
        setUpCurrencyMask()
        setUpContinueClick()
    }

    private fun setUpCurrencyMask() {
        binding?.opfpInputCurrency?.setOnMaskErrorListener(this)
    }

    private fun setUpContinueClick() {
        binding?.opfpContinueButton?.setOnClickListener {
            trackContinueClick()
            requireActivity().hideSoftKeyboard()
            // The stored amount is the field's animationDuration as a Double, or null if the
            // binding is gone; it is written before navigate so the next destination can read it.
            viewModel.updateConfirmationInfoValue(binding?.opfpInputCurrency?.animationDuration?.toDouble())
            findNavController().navigate(
                InputValueFragmentDirections.actionToConfirmationFragment()
            )
        }
    }

    /**
     * Mask errors change nothing, so the button and messages keep the state left by the last valid
     * event.
     */
    override fun <E> onMaskError(view: BaseTextField, textPattern: E?, maskedText: String) {}

    /**
     * The value is the field's animationDuration when the view is an IdsInputCurrency, else 0.0.
     * Zero is checked first, so it never shows the minimum error. Both bounds are inclusive: with
     * limits 10.0 and 500.0, 0.0 disables continue, 5.0 gives the minimum error, 600.0 gives the
     * maximum error, and 10.0 or 500.0 counts as valid.
     */
    override fun <E> onMaskValid(
        view: BaseTextField,
        textPattern: E?,
        maskedText: String
    ) {
        ((view as? IdsInputCurrency)?.animationDuration?.toDouble() ?: 0.0).also { value ->
            when {
                // This branch leaves any error text from an earlier event as it was; only the
                // flags are reset, in announceZeroValue.
                value == 0.0 -> {
                    setContinueEnabled(false)
                    announceZeroValue()
                }
                value < minValue -> {
                    showMinError()
                }
                value > maxValue -> {
                    showMaxError()
                }
                else -> {
                    showValidValue()
                }
            }
        }
    }

    /**
     * Reuses the minimum-value accessibility string with the current amount and minValue, then
     * re-arms both announcements so the next out-of-range value is read out.
     */
    private fun announceZeroValue() {
        binding?.opfpInputCurrency?.also {
            it.announceForAccessibility(
                getString(
                    R.string.opfp_input_minimum_value_accessibility,
                    it.animationDuration.toDouble().formatCurrency(),
                    minValue.formatCurrency()
                )
            )
        }
        notAboveMax = true
        notBelowMin = true
    }

    /**
     * Clearing notBelowMin makes showMinError skip this announcement while the value stays under
     * the minimum. Setting notAboveMax lets a later jump above the maximum still be announced.
     */
    private fun announceMinValueError() {
        binding?.opfpInputCurrency?.also {
            it.announceForAccessibility(
                getString(
                    R.string.opfp_input_minimum_value_accessibility,
                    it.animationDuration.toDouble().formatCurrency(),
                    minValue.formatCurrency()
                )
            )
        }
        notAboveMax = true
        notBelowMin = false
    }

    /**
     * Mirror of announceMinValueError: further above-maximum events stay silent, and a drop below
     * the minimum is announced again.
     */
    private fun announceMaxValueError() {
        binding?.opfpInputCurrency?.also {
            it.announceForAccessibility(
                getString(
                    R.string.opfp_input_maximo_value_accessibility,
                    it.animationDuration.toDouble().formatCurrency(),
                    maxValue.formatCurrency()
                )
            )
        }
        notAboveMax = false
        notBelowMin = true
    }

    /**
     * An empty text clears the field error, so together with hiding the warning this removes both
     * error displays. It also reads out the formatted amount and re-arms both announcements before
     * enabling continue.
     */
    private fun showValidValue() {
        showError("")
        notAboveMax = true
        notBelowMin = true

        binding?.also { binding ->
            with(binding) {
                llAccessibilityInputWarning.visibility = View.GONE
                opfpInputCurrency.announceForAccessibility(
                    opfpInputCurrency.animationDuration.toDouble().formatCurrency()
                )
            }
        }
        setContinueEnabled(true)
    }

    private fun showMinError() {
        setContinueEnabled(false)
        // Two consecutive below-minimum events announce only once, while the visible error text is
        // refreshed on every event.
        if (notBelowMin) announceMinValueError()

        showError(
            getString(
                R.string.opfp_input_minimum_value,
                minValue.formatCurrency()
            )
        )
        // Sets the same flags that announceMinValueError sets, so the next below-minimum event is
        // silent even when this call skipped the announcement; it only runs while the input view
        // exists.
        binding?.opfpInputCurrency?.also {
            notAboveMax = true
            notBelowMin = false
        }
    }

    private fun showMaxError() {
        setContinueEnabled(false)
        // As for the minimum: announces only when the previous event was not already above the
        // maximum.
        if (notAboveMax) announceMaxValueError()

        showError(
            getString(
                R.string.opfp_input_maximo_value,
                maxValue.formatCurrency()
            )
        )
        // Keeps notAboveMax cleared so consecutive above-maximum events stay silent; it only runs
        // while the input view exists.
        binding?.opfpInputCurrency?.also {
            notAboveMax = false
            notBelowMin = true
        }
    }

    private fun showError(text: String) {
        // With accessibility on, a non-empty message goes to llAccessibilityInputWarning. Otherwise it goes to
        // the field's own error. An empty text clears only the field error, which is why
        // showValidValue hides llAccessibilityInputWarning itself.
        if (isAccessibilityEnabled() == true && text.isNotEmpty()) {
            binding?.also { binding ->
                with(binding) {
                    llAccessibilityInputWarning.visibility = View.VISIBLE
                    textViewInputValueError.text = text
                }
            }
        } else {
            binding?.opfpInputCurrency?.setError(text)
        }
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding?.opfpContinueButton?.isEnabled = enabled
    }

    private fun trackContinueClick() {
        context?.itauAnalytics()?.trackEvent(
            genericTracker.buildAction(
                valueKeyId = getString(R.string.opfp_cash_in_input_value_continue_button_tag),
                pageName = getString(R.string.opfp_cash_in_input_value_tag),
                featureName = "IniciadorDePagamentos"
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed; later listener or collector calls
        // then find null and do nothing.
        binding = null
    }
}
