/*
 * Runs the collateral cash-in navigation flow. It inflates the flow's navigation graph and reads
 * the collateral details from the launching intent. It then picks the graph's start destination
 * from whether the main account has a positive balance, and only after that attaches the graph to
 * the host fragment. The details and a request id are kept in the Koin-provided
 * CollateralCashInViewModel. The request id is written to the saved-state bundle and read back
 * from it, so it survives recreation. setupNavGraph must run before handleIntent, because the
 * latter uses the lateinit navGraph field.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel.CollateralCashInViewModel
import br.com.daldadex.iti.collateral.presentation.extensions.finishWithError
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollateralCashInActivity : CollateralBaseInjectActivity() {

    private val viewModel: CollateralCashInViewModel by viewModel()

    /**
     * Inflated in setupNavGraph but attached to the controller only in setStartDestination, so its
     * start destination can be chosen first.
     */
    private lateinit var navGraph: NavGraph
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_cashin)

        setupNavGraph()
        handleIntent(intent)

        // Runs after handleIntent, so a restored request id is set on the view model after the
        // intent's details. It is restored only when the saved bundle holds a string under
        // KEY_CASH_IN_FLOW.
        savedInstanceState?.let { bundle ->
            bundle.getString(KEY_CASH_IN_FLOW)?.let {
                viewModel.setRequestId(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CASH_IN_FLOW, viewModel.getRequestId())
    }

    private fun setupNavGraph() {
        navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_collateral_cashin
        ) as NavHostFragment

        val navController = navHostFragment.navController
        val navInflater: NavInflater = navController.navInflater

        navGraph = navInflater.inflate(
            R.navigation.collateral_nav_cashin
        )
    }

    // Without collateral details in the intent the flow cannot continue.
    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            intent.getParcelableExtra<CollateralDetailsVO>(
                "extra_collateral"
            )?.let {
                navigateByBalance(it.mobileHasPositiveMainAccountBalance)
                viewModel.setDetails(it)
                return
            }
        }

        // Reached when the intent, its extras or the parcelable are missing, because the success
        // path returns early.
        finishWithError(this)
    }

    private fun setStartDestination(@IdRes destination: Int) {
        navGraph.setStartDestination(destination)
        val navController = navHostFragment.navController
        // Setting the graph after changing its start destination makes the controller open at the
        // destination chosen from the balance.
        navController.setGraph(navGraph)
    }

    private fun navigateByBalance(hasBalance: Boolean) {
        if (hasBalance) {
            setStartDestination(R.id.nav_collateralFragment_to_collateralCashInWithBalanceFragment)
        } else {
            setStartDestination(R.id.nav_collateralFragment_to_collateralWithoutBalanceItiFragment)
        }
    }

    companion object {

        const val KEY_CASH_IN_FLOW = "savedInstanceState_cashin_flow"
    }
}
