/*
 * Hosts the collateral cash-out navigation flow and keeps the collateral details and request id in
 * CollateralCashOutViewModel. onCreate sets the layout, inflates the nav graph, reads the required
 * CollateralDetailsVO extra, and then restores a saved request id. Without the extra the activity
 * ends through finishWithError; with it, the graph is set to begin at the introduction. The
 * request id is written to the saved-state bundle so a recreated activity can get it back.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashout

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
import br.com.daldadex.iti.collateral.presentation.extensions.finishWithError
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CollateralCashOutActivity : CollateralBaseInjectActivity() {
    private val viewModel: CollateralCashOutViewModel by viewModel()
    private lateinit var navGraph: NavGraph
    private lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_cashout)
        // Must come before handleIntent, because startAtIntroduction uses the lateinit navGraph
        // and navHost; in the other order, reading them throws
        // UninitializedPropertyAccessException.
        initNavGraph()
        handleIntent(intent)
        // Skipped on a first launch, where the bundle is null, and when no id was saved.
        savedInstanceState?.getString(SAVED_COLLATERAL_CASHOUT_REQUEST_ID)?.let { viewModel.requestId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVED_COLLATERAL_CASHOUT_REQUEST_ID, viewModel.requestId)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.getParcelableExtra<CollateralDetailsVO>(Collateral_TOKEN_CASHOUT_EXTRA)
            ?.let {
                startAtIntroduction()
                viewModel.details = it
            } ?: run { finishWithError(this) }
    }

    private fun initNavGraph() {
        navHost = supportFragmentManager.findFragmentById(R.id.nav_host_collateral_cashout) as NavHostFragment
        navGraph = navHost.navController.navInflater.inflate(R.navigation.collateral_nav_cashout)
    }

    /**
     * Changing the start only takes effect once the graph is handed to the controller, which is
     * done right after in also.
     */
    private fun setStartDestination(destinationId: Int) = navGraph.setStartDestination(destinationId)
        .also { navHost.navController.setGraph(navGraph) }

    private fun startAtIntroduction() = setStartDestination(R.id.nav_collateralFragment_to_collateralCashOutIntroductionFragment)

    companion object {
        // Intent key under which the caller must pass the CollateralDetailsVO.
        const val Collateral_TOKEN_CASHOUT_EXTRA = "extra_collateral"
        const val SAVED_COLLATERAL_CASHOUT_REQUEST_ID = "savedInstanceState_cashout_flow"
    }
}
