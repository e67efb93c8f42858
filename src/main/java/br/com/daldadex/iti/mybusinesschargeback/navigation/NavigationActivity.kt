/*
 * Single activity for the chargeback graph. It installs the Koin fragment factory before fragments
 * are restored, then inflates the nav graph by hand. When a CHARGEBACK_ID extra is present, it
 * starts on the detail screen with that id; otherwise it starts on the graph's own start
 * destination with the intent extras. Later intents go to the nav controller as deep links.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragmentArgs
import br.com.daldadex.iti.mybusinesschargeback.utils.MyBusinessKoinFragmentFactory
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** Hosts the chargeback screens on my_business_chargeback_nav_graph; the intent's extras are the start arguments. */
class NavigationActivity : AppCompatActivity(R.layout.my_business_chargeback_activity_navigation),
    MyBusinessChargebackKoinComponent {

    /**
     * Created on first use, so getItiAnalytics is what triggers provideAnalytics.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics() }

    /**
     * Assigned in onCreate; onNewIntent reads it and assumes onCreate has already run.
     */
    lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because that call inflates the layout and restores
        // fragments, and both need to go through this factory.
        supportFragmentManager.fragmentFactory = MyBusinessKoinFragmentFactory()
        super.onCreate(savedInstanceState)
        // The layout must contain a NavHostFragment with this id, or the cast throws.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.myBusinessChargebackNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated by hand so its start destination can be changed before setGraph.
        val graph = navController.navInflater.inflate(R.navigation.my_business_chargeback_nav_graph)
        // The how-to-defend flow (MyBusinessChargebackInternalRoutes) opens the chargeback it names.
        val chargebackId = intent.getStringExtra(CHARGEBACK_ID)
        // With CHARGEBACK_ID "abc", the graph starts on the detail screen and gets a bundle with
        // chargebackId = "abc"; the other extras are not passed on.
        if (chargebackId != null) graph.setStartDestination(R.id.chargeBackDetailFragment)
        navController.setGraph(graph, chargebackId?.let { ChargeBackDetailFragmentArgs(chargebackId = it).toBundle() } ?: intent.extras)
    }

    /**
     * The new intent goes to the nav controller, which navigates when it matches a deep link in
     * the graph; setIntent is not called, so intent still holds the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navHostFragment.navController.handleDeepLink(intent)
    }

    /**
     * Gives the hosted fragments this activity's analytics instance.
     */
    fun getItiAnalytics(): ItauAnalytics = analytics

    private companion object {
        /**
         * The key of the extra that picks the detail screen as the start destination.
         */
        const val CHARGEBACK_ID = "CHARGEBACK_ID"
    }
}
