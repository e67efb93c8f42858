/*
 * Hosts the sale simulator screens by applying the stored segment theme, inflating the layout and
 * resolving the NavController of its navigation host.
 */
package br.com.daldadex.iti.salesimulator.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer

class SaleSimulatorActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated views use it, and with no stored
        // params the default theme stays.
        SaleSimulatorInitializer.getCurrentParams()?.let { params ->
            setTheme(params.getSegment())
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesimulator_activity)
        initNavController()
    }

    private fun initNavController() {
        // The cast throws if that id finds no NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.saleSimulatorNavHostFragment).let {
            navController = (it as NavHostFragment).findNavController()
        }
    }
}
