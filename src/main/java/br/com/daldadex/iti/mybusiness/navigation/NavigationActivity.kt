/*
 * Hosts the business-area navigation graph. onCreate finds the NavHostFragment, installs the graph
 * with the launching intent's extras, and builds the up-navigation config that onSupportNavigateUp
 * uses. The analytics object and the NavigationHandler are created lazily, on the first call to
 * their getters, and the same instance is returned afterwards.
 */
package br.com.daldadex.iti.mybusiness.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.utils.MyBusinessKoinFragmentFactory
import br.com.daldadex.iti.sdk.analytics.core.analytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import android.content.Intent
import org.koin.core.parameter.parametersOf

class NavigationActivity : AppCompatActivity(R.layout.my_business_activity_navigation),
    MyBusinessKoinComponent {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Resolved only on the first call to getItiAnalytics; the cast throws ClassCastException if
     * analytics() returns another implementation.
     */
    private val itiAnalyticsLazy: Lazy<ItauAnalytics> = lazy { analytics() as ItauAnalytics }
    private val navigationHandlerLazy: Lazy<NavigationHandler> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Koin builds the handler with this activity as its parameter, and later calls get the
            // same instance.
            getKoin().get { parametersOf(this) }
        }

    lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the view with id myBusinessNavHostFragment is not a NavHostFragment;
        // navHostFragment must be set here before anything reads it.
        navHostFragment = (supportFragmentManager.findFragmentById(
                R.id.myBusinessNavHostFragment
            ) as NavHostFragment)
        // The intent extras become the arguments of the graph's start destination.
        navHostFragment.navController.setGraph(
                R.navigation.my_business_nav_graph,
                intent.extras
            )

        navController = navHostFragment.navController
        appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false makes navigateUp report failure when the controller has nowhere
                // to go up to, so onSupportNavigateUp falls through to the default behaviour.
                false
            }
            .build()

        if (this is FragmentActivity) {
            supportFragmentManager.fragmentFactory = MyBusinessKoinFragmentFactory(null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets a deep link delivered to a running instance move the graph to the matching
        // destination; this needs navController, which onCreate sets.
        navController.handleDeepLink(intent)
    }

    fun getItiAnalytics(): ItauAnalytics = itiAnalyticsLazy.value

    fun getNavigationHandler(): NavigationHandler = navigationHandlerLazy.value
}
