/*
 * Hosts the save-money navigation graph and picks its first screen from the user's balance.
 * onCreate reads a goal from the launching intent into the view model and requests the balance. A
 * coroutine then collects balanceState: on success it stores the balance and navigates by its
 * sign, and on error it offers a retry. The view model's requestId is kept across recreation
 * through the saved-instance bundle.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.viewmodel.MyGoalsSaveMoneyViewModel
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateSuccess

import java.math.BigDecimal

import kotlinx.coroutines.flow.collect

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyGoalsSaveMoneyActivity :
    MyGoalsBaseActivity(R.layout.activity_mygoals_save_money),
    MyGoalsComponent {

    private lateinit var host: NavHostFragment

    /**
     * Reads through host, so it can only be used after findNavHost has set host in onCreate.
     */
    override val navController: NavController
        get() = host.navController

    private val viewModel: MyGoalsSaveMoneyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findNavHost()
        // A missing hub_data extra, or any exception while reading the goal or starting the
        // request, shows the unexpected-error screen. Observers are still set up afterwards.
        try {
            if (intent.hasExtra("hub_data")) {
                val goal = intent.getParcelableExtra<MyGoalsGoalV0>("hub_data")
                viewModel.goal = goal
                viewModel.requestItiBalance()
            } else navigateToUnexpectedError()
        } catch (e: Exception) {
            navigateToUnexpectedError()
        }
        setupObservers()
        // requestId is restored only on recreation and only when a value was saved. The assignment
        // happens after requestItiBalance has already been called.
        if (savedInstanceState != null) {
            savedInstanceState.getString("savedInstanceState_cashin_flow")?.let {
                viewModel.requestId = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "savedInstanceState_cashin_flow",
            viewModel.requestId
        )
        super.onSaveInstanceState(outState)
    }

    private fun findNavHost() {
        host =
            supportFragmentManager.findFragmentById(R.id.nav_host_my_goals) as NavHostFragment
    }

    private fun setupObservers() {
        // Collection waits until the lifecycle reaches CREATED, and the job is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.balanceState.collect { balanceState ->
                when (balanceState) {
                    is StateSuccess -> {
                        viewModel.balance = balanceState.data
                        viewModel.clear()
                        // Only a strictly positive balance counts. For example, 0.00 compared with
                        // BigDecimal.ZERO is not greater, so a zero balance goes to the no-balance
                        // screen.
                        navigateByBalance(balanceState.data.balance > BigDecimal.ZERO)
                    }
                    is StateError -> {
                        // The first action requests the balance again as a retry, and the second
                        // goes back.
                        showRetryError(
                            viewModel,
                            balanceState.failure,
                            { viewModel.requestItiBalance() },
                            { onBackPressed() }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    // Goes to the add-money screen when there is a positive balance, otherwise to the no-balance screen
    private fun navigateByBalance(balance: Boolean) {
        if (balance) {
            navController.navigate(R.id.myGoalsAddMoneyWithBalanceFragment)
        } else {
            navController.navigate(R.id.myGoalsWithoutBalanceItiFragment)
        }
    }

    private fun navigateToUnexpectedError() {
        // Both error actions simply go back.
        showError(
            ErrorType.UNEXPECTED,
            ErrorIdsParameter(
                this,
                { onBackPressed() },
                { onBackPressed() }
            )
        )
    }
}
