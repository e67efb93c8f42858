package br.com.daldadex.iti.mybusinesschargeback.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.utils.MyBusinessKoinFragmentFactory
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** Hosts the chargeback screens on my_business_chargeback_nav_graph; the intent's extras are the start arguments. */
class NavigationActivity : AppCompatActivity(R.layout.my_business_chargeback_activity_navigation),
    MyBusinessChargebackKoinComponent {

    private val analytics: ItauAnalytics by lazy { provideAnalytics() }

    lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = MyBusinessKoinFragmentFactory()
        super.onCreate(savedInstanceState)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.myBusinessChargebackNavHostFragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.my_business_chargeback_nav_graph, intent.extras)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navHostFragment.navController.handleDeepLink(intent)
    }

    fun getItiAnalytics(): ItauAnalytics = analytics
}
