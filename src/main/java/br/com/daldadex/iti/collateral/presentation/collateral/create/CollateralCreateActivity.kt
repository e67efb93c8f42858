/*
 * Starts the collateral creation flow by copying the launching intent's start data and navigation
 * flag into the view model, then showing the create navigation graph. The graph must be inflated
 * before navigateToDestination reads the lateinit fields. Without extras or the parcelable, the
 * activity finishes with an error.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.create

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel.CollateralCreateViewModel
import br.com.daldadex.iti.collateral.presentation.extensions.finishWithError
import br.com.daldadex.iti.collateral.utils.enableActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollateralCreateActivity : CollateralBaseInjectActivity() {

    private val viewModel: CollateralCreateViewModel by viewModel()

    private lateinit var host: NavHostFragment
    private lateinit var graph: NavGraph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_create)
        this.enableActivity(true)

        handleIntent(intent)
        setupNavGraph()
        navigateToStart()
    }

    private fun handleIntent(intent: Intent?) {
        if (intent?.extras != null) {
            intent.getParcelableExtra<CollateralStartVO>("extra_collateral")?.let { startVo ->
                viewModel.setStartVo(startVo)
            } ?: finishWithError(this)
            // A missing flag becomes false; this line runs even when the parcelable was absent.
            viewModel.enabled = intent.extras?.getBoolean("extra_collateral_navigation") ?: false
        } else {
            finishWithError(this)
        }
    }

    private fun setupNavGraph() {
        // The layout's container must be a NavHostFragment, or this cast throws
        // ClassCastException.
        host = (supportFragmentManager.findFragmentById(R.id.nav_host_collateral_create) as NavHostFragment).apply {
            graph = this.navController.navInflater.inflate(R.navigation.collateral_nav_create)
        }
    }

    private fun navigateToStart() {
        navigateToDestination(R.id.collateralCreateFragment)
    }

    private fun navigateToDestination(destinationId: Int) {
        // The start destination is set first because assigning the graph to the controller opens
        // its start destination.
        graph.startDestination = destinationId
        host.navController.graph = graph
    }
}
