/*
 * Shows a navigation-hosted screen: it finds the layout's NavHostFragment, inflates a graph, sets
 * that graph's start destination and installs it, then copies a boolean intent extra into the view
 * model. onCreate's order matters, since the host lookup needs the inflated layout and navigateTo
 * needs the inflated graph.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.howItWorks

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.viewmodel.CollateralHowItWorksViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollateralHowItWorksActivity : CollateralBaseInjectActivity() {

    private lateinit var navGraph: NavGraph

    private lateinit var navHostFragment: NavHostFragment

    private val viewModel: CollateralHowItWorksViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_how_it_works)
        setupNavGraph()
        createResultLauncher()
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // When extras exist but lack the key, getBoolean yields false, so isLoaded becomes false;
        // only a null intent or null extras leave it unchanged.
        intent?.extras?.getBoolean("extra_collateral")?.let {
            viewModel.isLoaded = it
        }
    }

    private fun setupNavGraph() {
        navHostFragment = (
            supportFragmentManager.findFragmentById(R.id.nav_host_collateral_how_it_works) as NavHostFragment
            )
        navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.collateral_nav_how_it_works)
    }

    private fun createResultLauncher() {
        navigateTo(R.id.action_collateralCreateFragment_to_collateralHowItWorksFragment)
    }

    private fun navigateTo(@IdRes destination: Int) {
        // The start destination is set before the graph is assigned, because assigning a graph
        // makes the controller navigate to its start destination.
        navGraph.setStartDestination(destination)

        navHostFragment.navController.run {
            graph = navGraph
        }
    }
}
