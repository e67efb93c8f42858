/*
 * Host activity that picks the first screen of the limits navigation graph from the "LIMITS"
 * intent extra. onCreate maps the extra through LimitsDeeplink and attaches the inflated graph to
 * the NavHostFragment. One path starts at the loading screen with a NONE direction argument. Every
 * other path starts at the shimmer screen with an ownership argument. The host and graph are lazy
 * and are resolved when first needed. Koin lookups go through LimitsComponent.
 */
package br.com.daldadex.iti.limits.presentation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.DirectionBO
import br.com.daldadex.iti.limits.domain.model.OwnershipBO
import br.com.daldadex.iti.limits.routes.LimitsDeeplink
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

class LimitsActivity: BaseComponentCoreActivity(R.layout.activity_change_limit),
    LimitsComponent {

    private val host: NavHostFragment by lazy {
        // The cast throws if the container with this id is not a NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.limitsHomeLoadingFragment)
                as NavHostFragment
    }

    private val graph: NavGraph by lazy {
        host.navController.navInflater.inflate(R.navigation.limits_v2_nav)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSecondaryClick()
    }

    private fun onSecondaryClick() {
        // A missing bundle or extra falls back to HOME's string form. HOME has no branch of its
        // own below, so it ends in the else branch.
        val idLimitScreen = this.intent.extras?.getString("LIMITS") ?: LimitsDeeplink.HOME.toString()
        when(LimitsDeeplink.fromValue(idLimitScreen)) {
            LimitsDeeplink.DAILY -> {
                onExit()
            }
            LimitsDeeplink.LIST_SAME_OWNERSHIP -> {
                showOwnership(OwnershipBO.SAME_OWNER)
            }
            LimitsDeeplink.SAFE_LIST -> {
                showOwnership(OwnershipBO.SAFE_LIST)
            }
            LimitsDeeplink.DIFFERENT_OWNERSHIP -> {
                showOwnership(OwnershipBO.DIFFERENT_OWNER)
            }
            LimitsDeeplink.DIFFERENT_OWNERSHIP_PJ -> {
                showOwnership(OwnershipBO.DIFFERENT_OWNER_PJ)
            }
            else -> {
                onExit()
            }
        }
    }

    private fun onExit() {
        val argument = bundleOf(
            Pair("direction", DirectionBO.NONE)
        )
        // The start destination has to be set before setGraph, because the controller reads it
        // when the graph is attached.
        graph.setStartDestination(R.id.limitsHomeLoadingFragment)
        host.navController.setGraph(graph, argument)
    }

    private fun showOwnership(bo: OwnershipBO) {
        graph.setStartDestination(R.id.limitsShimmerFragment)

        // The ownership is stored as its string form, so the receiving screen gets a String, not
        // an OwnershipBO.
        val argument = Bundle().apply {
            putSerializable(
                "ownership",
                bo.toString()
            )
        }
        host.navController.setGraph(graph, argument)
    }
}
