/*
 * Shows the on-demand navigation graph, passing it a status taken from the launching intent.
 * setUpContent first finds the NavHostFragment in the layout's container and keeps its
 * NavController, then reads the "OnDemandStatus" extra and sets the graph with it. This order
 * matters: if the controller is still null, setting the graph is silently skipped.
 */
package br.com.daldadex.iti.migration.presentation.ondemand

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityOnDemandBinding
import br.com.daldadex.iti.migration.utils.BaseActivity

class OnDemandActivity : BaseActivity<ViewBinding>() {

    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null

    /**
     * setupNavHost casts this binding back to the on-demand layout type to reach the fragment
     * container.
     */
    override fun getViewBinding(): ViewBinding = inflateBinding()

    override fun setUpContent() {
        setupNavHost()
        readIntentExtras()
    }

    private fun setupNavHost() {
        (binding as ItiMigrationActivityOnDemandBinding?)?.itiMigrationOnDemandFragmentContainer?.let { container ->
            val fragment =
                supportFragmentManager.findFragmentById(container.id) as? NavHostFragment
            navHostFragment = fragment
            // Stays null when the container holds no NavHostFragment, which makes
            // navigateWithStatus do nothing.
            navController = fragment?.navController
        }
    }

    fun inflateBinding(): ItiMigrationActivityOnDemandBinding {
        return ItiMigrationActivityOnDemandBinding.inflate(layoutInflater)
    }

    private fun readIntentExtras() {
        // A missing extra gives null, and that null is still passed on as the argument value.
        val onDemandStatus = intent.extras?.getString("OnDemandStatus", null)
        navigateWithStatus(onDemandStatus)
    }

    // Loads the on-demand navigation graph, passing the status to its start destination
    private fun navigateWithStatus(onDemandStatus: String?) {
        val args = bundleOf(
            "OnDemandStatus" to onDemandStatus
        )
        navController?.setGraph(R.navigation.iti_migration_on_demand_nav, args)
    }
}
