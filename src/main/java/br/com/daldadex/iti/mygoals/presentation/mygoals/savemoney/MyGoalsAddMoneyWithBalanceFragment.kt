/*
 * Screen for moving part of the available balance into a savings goal, reading the goal, balance
 * and typed amount from a view model shared with the activity. onViewCreated tracks the screen,
 * then setupView configures the header, the input's limits and listeners and the save button, and
 * setupObservers starts collecting goalState. A save tap goes through requestCashIn to cashInGoal,
 * and the outcome comes back only through goalState. Success clears the view model, stores the
 * returned goal and navigates on, while an error offers a retry that calls requestCashIn again.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAddMoneyWithBalanceAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.buildGenericError
import br.com.daldadex.iti.mygoals.presentation.extensions.safeNavigate
import br.com.daldadex.iti.mygoals.presentation.extensions.showGenericError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.viewmodel.MyGoalsSaveMoneyViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsErrorWatcher
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import java.math.BigDecimal

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsAddMoneyWithBalanceFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_add_money_with_balance),
    MyGoalsComponent {

    /**
     * Stays null when there is no activity or no analytics instance, and every track call is then
     * skipped.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Activity-scoped through Koin, so goal, balance and currentAmount set here are seen by the
     * other goal screens in the same activity.
     */
    private val viewModel: MyGoalsSaveMoneyViewModel by sharedViewModel()

    private val header: IdsNavigationHeader
        // Resolved on each access, which must come after the view exists; a null view throws
        // here.
        get() = view?.findViewById(R.id.header_mygoals_with_balance)!!

    private val inputValue: IdsInputCurrency
        get() = view?.findViewById(R.id.ids_input_value)!!

    private val saveButton: IdsMainButton
        get() = view?.findViewById(R.id.btn_save_goals)!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics must be assigned before setupView, because the listeners it installs read this
        // field.
        activity?.itauAnalytics()?.let { analytics = it }
        analytics?.track(MyGoalsAddMoneyWithBalanceAnalytics.getChooseValueState())
        setupView()
        setupObservers()
    }

    private fun setupView() {
        header.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))

        viewModel.goal?.let {
            header.setTitleLarge(getString(R.string.mygoals_add_money_with_balance_title, it.name))
        }

        header.setOnBackClick {
            analytics?.track(MyGoalsAddMoneyWithBalanceAnalytics.getBackAction())
            onBackPressed()
        }

        // A missing balance gives a maximum of 0.0, so no amount can then pass isValidValue.
        val balance = viewModel.balance?.balance?.toDouble() ?: 0.0
        inputValue.setMaxValue(balance)
        inputValue.setHelperText(getString(
            R.string.add_money_with_balance_help_input_text,
            viewModel.balance?.balance?.toCurrency()
        ))

        inputValue.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                saveButton.isEnabled = isValidValue(inputValue.animationDuration.toDouble())
                viewModel.currentAmount = inputValue.animationDuration.toDouble()
            }
        })

        inputValue.setOnMaskErrorListener(object : MyGoalsErrorWatcher {
            override fun <E> onMaskError(view: BaseTextField, error: E?,
                raw: String,
            ) {
                // The error is only compared for equality, so any error other than the
                // maximum-value one is ignored.
                when (error) {
                    CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE -> {
                        view.announceForAccessibility(getString(R.string.mygoals_acessibility_max_value))
                    }
                    else -> {
                        // No-op
                    }
                }
            }
        })

        saveButton.setOnSafeClickListener {
            requestCashIn()
        }
    }

    private fun requestCashIn() {
        // Without a goal the tap does nothing: no tracking, no loading state and no request.
        viewModel.goal?.let { goal ->
            analytics?.track(MyGoalsAddMoneyWithBalanceAnalytics.getSaveToGoalAction())
            // Cleared only when goalState emits a success or an error, so the button keeps loading
            // while the call is pending.
            saveButton.isLoading = true
            lifecycleScope.launch {
                // Going through toString keeps the decimal text, so 12.5 becomes exactly 12.5
                // rather than the binary expansion that BigDecimal(Double) would give.
                viewModel.cashInGoal(
                    id = goal.id,
                    amount = BigDecimal(viewModel.currentAmount.toString()),
                )
            }
        }
    }

    private fun setupObservers() {
        // Collection follows the view's lifecycle and is paused while the view is below the
        // created state.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.goalState.collect {
                when (it) {
                    is StateSuccess -> {
                        // navigateToSuccess assigns goal after clear runs, so the returned
                        // goal is what remains in the shared view model.
                        viewModel.clear()
                        saveButton.isLoading = false
                        navigateToSuccess(it.data)
                    }
                    is StateError -> {
                        saveButton.isLoading = false
                        // The first callback retries the same cash-in and the second leaves the
                        // screen through the activity's back handling.
                        this@MyGoalsAddMoneyWithBalanceFragment.showRetryError(
                            viewModel,
                            it.failure,
                            { requestCashIn() },
                            { activity?.onBackPressed() },
                        )
                    }
                    else -> if (it !is StateLoading && it !is StateEmptyData) {
                        // Shown only while the fragment is attached to a context, and both of its
                        // actions go back.
                        context?.let { ctx ->
                            this@MyGoalsAddMoneyWithBalanceFragment.showGenericError(
                                ctx.buildGenericError({ onBackPressed() }, { onBackPressed() })
                            )
                        }
                    }
                }
            }
        }
    }

    private fun isValidValue(value: Double): Boolean {
        // The range is (0, balance]. With a balance of 50.00, the values 0 and 50.01 are rejected
        // and 50.00 is accepted.
        return value > 0 && value <= (viewModel.balance?.balance?.toDouble() ?: 0.0)
    }

    /**
     * Forwards the press to the activity first and then returns whatever the base fragment
     * returns.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().onBackPressed()
        return super.onBackPressed()
    }

    private fun navigateToSuccess(goal: MyGoalsGoalV0) {
        // Set before navigating, so the next screen can read the updated goal from the shared view
        // model.
        viewModel.goal = goal
        findNavController().safeNavigate(R.id.action_myGoalsAddMoneyWithBalanceFragment_to_myGoalsSaveMoneySuccessFragment)
    }
}
