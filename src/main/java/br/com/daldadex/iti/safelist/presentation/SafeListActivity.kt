/*
 * Activity that hosts the navigation fragment and builds its graph in code. On create it inflates
 * safelist_nav, sets the start to the home loading fragment and hands the graph to the nav
 * controller. It also implements SafeListComponents, so its Koin lookups use the module's own
 * context.
 */
package br.com.daldadex.iti.safelist.presentation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

internal class SafeListActivity : BaseComponentCoreActivity(R.layout.safelist_activity),
    SafeListComponents {

    private val host by lazy {
        // Throws if the container holds no NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.safeListFragment) as NavHostFragment
    }

    private val graph by lazy {
        host.navController.navInflater.inflate(R.navigation.safelist_nav)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
        // The start destination must be set before the graph is assigned, because assigning the
        // graph navigates to its start destination.
        graph.setStartDestination(R.id.safeListHomeLoadingFragment)
        host.navController.graph = graph
    }
}
