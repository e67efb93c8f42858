/*
 * Activity that hosts the module's navigation graph. In onCreate it inflates the graph, picks a
 * start destination from the launch intent's extras, and installs the graph with those extras as
 * start arguments. It then builds the up-navigation configuration and sets a Koin-backed fragment
 * factory. Deep links arriving on a reused instance go to the NavController in onNewIntent.
 * Analytics and the NavigationHandler are created lazily on first access.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.isValidTab
import br.com.daldadex.iti.mybusinessmanage.utils.MyBusinessKoinFragmentFactory
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NavigationActivity : AppCompatActivity(R.layout.my_business_manage_activity_navigation), MyBusinessManageKoinComponent {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    internal lateinit var navHostFragment: NavHostFragment

    /**
     * The cast throws ClassCastException if provideAnalytics returns anything other than
     * ItauAnalytics.
     */
    val analytics: ItauAnalytics by lazy {
        provideAnalytics(activity = this) as ItauAnalytics
    }
    /**
     * Passes this activity as the Koin definition parameter. The synchronized lazy resolves the
     * handler once, on first use.
     */
    val navigationHandler: NavigationHandler by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.myBusinessNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.my_business_manage_nav_graph)
        // Pick the start destination from the extras the activity was opened with
        when {
            !intent.getStringExtra("STATEMENT_ID").isNullOrBlank() -> graph.startDestination = R.id.sellingCancellationConfirm
            !intent.getStringExtra("SELLING_DETAIL").isNullOrBlank() -> graph.startDestination = R.id.myBusinessSellingDetailsFragment
            // A missing DEFAULT_TAB reads as 0. Both this branch and else start on the statement
            // screen, and the extras reach it as arguments through setGraph.
            !intent.getIntExtra("DEFAULT_TAB", 0).isValidTab() -> graph.startDestination = R.id.myBusinessStatementFragment
            else -> graph.startDestination = R.id.myBusinessStatementFragment
        }
        navHostFragment.navController.setGraph(graph, intent.extras)
        // The fallback returning false lets onSupportNavigateUp defer to super once the graph
        // cannot go further up.
        appBarConfiguration = AppBarConfiguration(navController.graph, fallbackOnNavigateUpListener = { false })
        if (this is FragmentActivity) {
            // Set after the NavHostFragment has been looked up, so it only affects fragments the
            // manager instantiates afterwards.
            this.supportFragmentManager.fragmentFactory = MyBusinessKoinFragmentFactory(null)
        }
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onNewIntent does not replace getIntent(), so only the deep link is handled here and the
        // start-destination choice is not re-run.
        navController.handleDeepLink(intent)
    }
}
