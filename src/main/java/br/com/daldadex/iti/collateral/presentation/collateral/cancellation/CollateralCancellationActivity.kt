/*
 * Starts the collateral cancellation flow. It inflates the navigation graph, reads the collateral
 * details passed in the intent, makes the cancellation screen the graph's start destination and
 * hands the details to the view model its fragments share. setupNavigation must run before
 * handleIntent, because navigateToDestination uses the hostFragment and graph it assigns. Missing
 * extras or a missing details parcel end the activity through finishWithError.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cancellation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel.CollateralCancellationViewModel
import br.com.daldadex.iti.collateral.presentation.extensions.finishWithError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for collateral cancellation flow.
 */
class CollateralCancellationActivity : CollateralBaseInjectActivity() {
    private lateinit var hostFragment: NavHostFragment
    private lateinit var graph: NavGraph

    /**
     * Activity-scoped view model; the cancellation fragment reaches this same instance through
     * sharedViewModel and reads the details from it.
     */
    private val viewModel by viewModel<CollateralCancellationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_cancellation)

        setupNavigation()
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Without extras no details can be read, so the flow ends with an error rather than
        // showing an empty screen.
        if (intent == null || intent.extras == null) {
            finishWithError(this)
        } else {
            // Callers must put the details under the key extra_collateral, or the activity
            // finishes with an error.
            val details = intent.getParcelableExtra<CollateralDetailsVO>("extra_collateral")
            if (details != null) {
                navigateToCancellation()
                viewModel.setDetails(details)
            } else {
                finishWithError(this)
            }
        }
    }

    private fun setupNavigation() {
        hostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_collateral_cancellation) as NavHostFragment

        graph = hostFragment.navController.navInflater
            .inflate(R.navigation.collateral_nav_cancellation)
    }

    private fun navigateToCancellation() {
        navigateToDestination(R.id.nav_collateralDetails_to_collateralCancellationFragment)
    }

    private fun navigateToDestination(destination: Int) {
        // The start destination is set on the inflated graph before setGraph, so the controller
        // opens at it once the graph is attached.
        graph.setStartDestination(destination)
        hostFragment.navController.setGraph(graph)
    }
}
