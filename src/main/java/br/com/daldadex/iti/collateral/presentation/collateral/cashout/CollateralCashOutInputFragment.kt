/*
 * Shows a cash-out input screen with a currency field capped at the collateral balance, a button
 * and back handling. onViewCreated binds the views first, then wires the input, back and button
 * listeners and tracks a screen view. The button is enabled only while
 * inputCurrency.animationDuration is positive and no larger than a positive balance. The view
 * model is scoped to the activity, so the amount written on click lives in the instance shared by
 * that activity's destinations before the screen navigates to loading.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashout

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashOutAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
import br.com.daldadex.iti.collateral.presentation.watcher.CollateralErrorWatcher
import br.com.daldadex.iti.collateral.presentation.watcher.CollateralTextWatcher
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.analyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatNumber
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CollateralCashOutInputFragment : BaseComponentCoreFragment(R.layout.fragment_collateral_input_cashout), CollateralComponent {

    /**
     * Owned by the activity rather than this fragment, so the instance and its details and amount
     * outlive this fragment's view.
     */
    private val viewModel: CollateralCashOutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            owner = { ViewModelOwner.from(requireActivity()) },
        )
    }
    private var header: IdsNavigationHeader? = null
    private lateinit var inputCurrency: IdsInputCurrency
    private var cashOutButton: IdsMainButton? = null
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null when there is no activity or no tracker, and every later track call is then
        // skipped.
        activity?.analyticsOf()?.let { analytics = it }

        // Must run before the setup calls, because inputCurrency is lateinit and reading it
        // unbound throws.
        bindViews(view)
        setupCurrencyInput()
        setupBackClick()
        setupBackPress()
        setupCashOutButton()
        setupHeaderAccessibility()
        analytics?.track(CollateralCashOutAnalytics.screenView())
    }

    override fun onResume() {
        super.onResume()
        activity?.showSystemUIAndSetDefaultFragment()
    }

    private fun bindViews(view: View) = view.apply {
        header = findViewById(R.id.header_collateral_cashout)
        inputCurrency = findViewById(R.id.input_collateral_cashout_target_value)
        cashOutButton = findViewById(R.id.btn_collateral_cashout)
    }

    private fun setupHeaderAccessibility() = header?.apply {
        updateAccessibilityOrder()
        setAccessibilityHeading()
    }

    private fun setupCurrencyInput() {
        inputCurrency.apply {
            // With no details the cap falls to 0.0, and isValidAmount then keeps the button
            // disabled.
            val balance = viewModel.details?.collateralBalance?.toDouble() ?: 0.0
            setMaxValue(balance)

            val currency = viewModel.details?.collateralBalance?.formatNumber() ?: 0.0
            setHelperText(getString(R.string.collateral_cashout_help_input_text, currency))

            addTextChangedListener(object : CollateralTextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A zero or negative value disables the button without looking at the balance.
                    if (animationDuration.toDouble() <= 0.0) {
                        cashOutButton?.isEnabled = false
                    } else {
                        cashOutButton?.apply {
                            // For example, a balance of 500 and a value of 200 enable the button,
                            // while a value of 600 or a missing balance disables it.
                            isEnabled = viewModel.details?.collateralBalance?.let {
                                isValidAmount(it.toDouble())
                            } ?: false
                        }
                    }
                }
            })

            setOnMaskErrorListener(object : CollateralErrorWatcher {
                override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
                    onMaxValueError(view, error, raw)
                }

                fun <E> onMaxValueError(view: BaseTextField, error: E?, raw: String) {
                    // The safe cast yields null for any other error type, so only the max-value
                    // error triggers the announcement.
                    val maxValueError = error as? CurrencyMask.CurrencyMaskError
                    if (maxValueError == CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE) {
                        view.announceForAccessibility(getString(R.string.collateral_cashin_accessibility_max_value))
                    }
                }
            })
        }
    }

    // True when the balance is positive and covers the value typed in the input.
    private fun isValidAmount(amount: Double): Boolean {
        // Called with the balance as amount, so it compares the balance against the field's
        // current value.
        return amount > 0.0 && amount >= inputCurrency.animationDuration.toDouble()
    }

    private fun setupBackClick() = header?.setOnBackClick {
        findNavController().popBackStack()
        analytics?.track(CollateralCashOutAnalytics.backClick())
    }

    /**
     * The debounced listener limits how often repeated taps can store the amount and navigate.
     */
    private fun setupCashOutButton() = cashOutButton?.run {
        setDebouncedClickListener {
            // Going through toString gives the short decimal form, so 150.5 becomes BigDecimal
            // 150.5 rather than the exact binary expansion of the double. The amount is set before
            // navigating so the shared view model already holds it.
            viewModel.amount = (inputCurrency.animationDuration.toDouble().toString().toBigDecimal())
            navigateToLoading()
            analytics?.track(CollateralCashOutAnalytics.cashOutClick())
        }
    }

    private fun navigateToLoading() {
        val navController = findNavController()
        navController.safeNavigate(R.id.nav_collateralInputFragment_to_collateralCashOutLoadingFragment)
    }

    private fun setupBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        // Unlike the header back click, it tracks no analytics event.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
