/*
 * Hosts the terms-of-use screen. After setting its layout and calling enableActivity(true), it
 * inflates the collateral_nav_how_it_works graph, points its start destination at the terms
 * fragment and hands the graph to the nav host. setupNavGraph must run before navigateTo, which
 * reads both lateinit fields.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.termsOfUse

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.utils.enableActivity

internal class CollateralTermsOfUseActivity : CollateralBaseInjectActivity() {

    private lateinit var navGraph: NavGraph
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_terms_of_use)
        enableActivity(true)
        setupNavGraph()
        navigateToTermsOfUse()
    }

    private fun setupNavGraph() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_collateral_terms_of_use) as NavHostFragment
        navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.collateral_nav_how_it_works)
    }

    private fun navigateToTermsOfUse() = navigateTo(R.id.collateralTermsOfUseFragment)

    private fun navigateTo(id: Int) {
        // The start destination is changed before setGraph, because setGraph opens whatever start
        // destination the graph has at that moment.
        navGraph.setStartDestination(id)
        navHostFragment.navController.setGraph(navGraph)
    }
}
