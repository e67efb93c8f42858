/*
 * Drives a cash-in screen where the user enters an amount against a collateral shortfall, then
 * submits it through a view model shared with the host activity. onViewCreated binds the views,
 * wires the listeners, then starts collecting the view model's state flow. Each text change
 * validates the amount, gates the main button and stores it in viewModel.amount. Submitting sets
 * loading, locks the activity and calls requestCashIn. The state flow then routes success to one
 * of two result screens and failure to retryFlow, which reruns the same submit path.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashInWithBalanceAnalytics
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel.CollateralCashInViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.presentation.watcher.CollateralErrorWatcher
import br.com.daldadex.iti.collateral.presentation.watcher.CollateralTextWatcher
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.collateral.utils.enableActivity
import br.com.daldadex.iti.collateral.utils.hideKeyboard
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.provideInstanceCustom
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatBigDecimalToCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CollateralCashInWithBalanceFragment : CollateralBaseFragment(R.layout.fragment_collateral_cashin_with_balance),
    CollateralComponent {

    /**
     * View references stay null until bindViews runs, so every access goes through safe calls.
     */
    private var navigationHeader: IdsNavigationHeader? = null
    private var currencyInput: IdsInputCurrency? = null
    private var mainButton: IdsMainButton? = null
    private var cashInTitle: IdsText? = null
    /**
     * Obtained with Koin's sharedViewModel, so details, amount and cashIn live in the host
     * activity's scope.
     */
    private val viewModel: CollateralCashInViewModel by sharedViewModel()
    /**
     * Stays null when provideInstanceCustom returns null, and every track call is then skipped.
     */
    private var analytics: ItauAnalytics? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics must be resolved before the viewed event, and bindViews must run before
        // setupView and setupObservers, which read the bound fields.
        this.activity?.let {
            provideInstanceCustom(it)?.let { analyticsItau -> analytics = analyticsItau }
        }
        analytics?.track(CollateralCashInWithBalanceAnalytics.analytics.viewed())
        bindViews(view)
        setupView()
        setupObservers()
    }

    private fun bindViews(view: View): View {
        with(view) {
            navigationHeader = findViewById(R.id.header_collateral_with_balance)
            cashInTitle = findViewById(R.id.ids_title_cashin)
            currencyInput = findViewById(R.id.ids_input_value)
            mainButton = findViewById(R.id.btn_save_goals)
        }
        return view
    }

    private fun setupView() {
        navigationHeader?.apply {
            // Both header actions open the details activity and finish this one, differing only in
            // the tracked event.
            setOnBackClick {
                analytics?.track(CollateralCashInWithBalanceAnalytics.analytics.backTapped())
                openDetailsAndFinish()
            }
            setSecondIconClick {
                analytics?.track(CollateralCashInWithBalanceAnalytics.analytics.secondIconTapped())
                openDetailsAndFinish()
            }
        }
        currencyInput?.apply {
            // The input's ceiling is the main account balance, or 0.0 when details or the balance
            // are null.
            setMaxValue(viewModel.details?.mainAccountBalance?.toDouble() ?: 0.0)
            setHelperText(
                getString(
                    R.string.collateral_cashin_with_balance_help_input_text,
                    viewModel.details?.mainAccountBalance?.let {
                        it.formatBigDecimalToCurrency()
                    }
                )
            )

            addTextChangedListener(object : CollateralTextWatcher {
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    animationDuration.toDouble().let {
                        validateAmount(it)
                        mainButton?.isEnabled = isAmountWithinBalance(it)
                        viewModel.amount = it
                    }
                }
            })
            // Only the MAX_POSSIBLE_VALUE mask error is announced to accessibility services; other
            // mask errors are ignored.
            setOnMaskErrorListener(object : CollateralErrorWatcher {
                override fun <E> onMaskError(view: BaseTextField, mask: E?, text: String) {
                    (mask as? CurrencyMask.CurrencyMaskError)?.also {
                        if (mask == CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE) {
                            view.announceForAccessibility(getString(R.string.collateral_cashin_accessibility_max_value))
                        }
                    }
                }
            })
        }
        mainButton?.apply {
            setSafeClickListener {
                analytics?.track(CollateralCashInWithBalanceAnalytics.analytics.submitTapped())
                submitCashIn()
            }
        }
    }

    /**
     * Compares against collateralMissingValue, not the account balance; with a missing value of
     * 500, an amount of 600 shows the error and 500 clears it. Missing details count as 0.0, so
     * any positive amount errors.
     */
    private fun validateAmount(amount: Double) {
        val throwableCollateralMissingValue =
            viewModel.details?.collateralMissingValue?.toDouble() ?: 0.0
        if (amount > throwableCollateralMissingValue) {
            currencyInput?.setError(
                getString(
                    R.string.collateral_cashin_error_text,
                    viewModel.details?.collateralMissingValue?.let {
                        it.formatBigDecimalToCurrency()
                    }
                )
            )
        } else {
            // An empty error string clears a previously shown error.
            currencyInput?.setError("")
        }
    }

    /**
     * Despite its name, the limit is collateralMissingValue; 0 gives false, 300 or 500 against a
     * limit of 500 gives true, because the bound is inclusive.
     */
    private fun isAmountWithinBalance(amount: Double): Boolean {
        return if (amount > 0) {
            val maxLimit = viewModel.details?.collateralMissingValue?.toDouble() ?: 0.0
            amount <= maxLimit
        } else {
            false
        }
    }

    /**
     * Does nothing when details are null, so no loading state or lock is applied without data;
     * retryFlow also calls it on retry.
     */
    private fun submitCashIn() {
        val throwableGoalData = viewModel.details
        throwableGoalData?.also {
            mainButton?.setLoading(true)
            lockInput()
            viewModel.requestCashIn()
        }
    }

    private fun lockInput() {
        // Keeps the activity from taking input while the request runs; onResume turns it back on.
        enableActivity(enabled = false)
        currencyInput?.clearFocus()
        // Swaps the header's second icon for emptyString() while the request runs.
        navigationHeader?.setSecondIcon(emptyString())
        hideKeyboard()
    }

    private fun setupObservers() {
        // Collection starts once the lifecycle reaches CREATED, so results that arrive before the
        // view is resumed are still handled.
        lifecycleScope.launchWhenCreated {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is StateSuccess -> {
                        with(viewModel) {
                            // clear runs before setCashIn, and handleCashInResult then reads
                            // viewModel.cashIn.
                            clear()
                            setCashIn(state.data)
                        }
                        mainButton?.setLoading(false)
                        handleCashInResult()
                    }
                    is StateError -> {
                        mainButton?.setLoading(false)
                        // Failure is handed to retryFlow with submitCashIn as the retry action and
                        // a BackAction of true.
                        retryFlow(
                            viewModel,
                            state.failure,
                            { submitCashIn() },
                            RetryNavigationState.BackAction(true)
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * A null cashIn or a false or null mobileTargetReached all take the not-reached route; only an
     * explicit true goes to the reached screen.
     */
    private fun handleCashInResult(): CollateralCashInVO? = viewModel.cashIn.also {
        if (it?.mobileTargetReached == true) navigateToReachedTarget() else navigateToGoalNotReached()
    }

    private fun openDetailsAndFinish() {
        // The current activity is finished after starting details, so back does not return to this
        // screen.
        startActivity(Intent(requireActivity(), CollateralDetailsActivity::class.java))
        requireActivity().finish()
    }

    private fun navigateToReachedTarget() {
        findNavController().safeNavigate(
            R.id.action_collateralCashInWithBalanceFragment_to_collateralCashInReachedTargetSuccessFragment
        )
    }

    private fun navigateToGoalNotReached() {
        findNavController().safeNavigate(
            R.id.action_collateralCashInWithBalanceFragment_to_collateralCashInGoalNotReachedSuccessFragment
        )
    }

    /**
     * Forwards to the activity's back handling, then returns the base class's result.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().onBackPressed()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Undoes the enableActivity(false) from lockInput when the screen comes back to the
        // foreground.
        enableActivity(enabled = true)
        activity?.showSystemUIAndSetDefaultFragment()
    }
}
