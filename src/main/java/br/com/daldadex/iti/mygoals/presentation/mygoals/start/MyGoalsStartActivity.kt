/*
 * Decides where the goals flow starts and opens that screen. A launch with no extras loads the hub
 * straight away, while a deep-link launch loads it only for the two hub-related routes. Loading is
 * asked of MyGoalsStartViewModel through initHub. Its MyGoalsStart states come back through
 * LiveData, and handleState turns each one into the introduction, the hub, a retry error or a
 * loader.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.start

import android.content.Intent
import android.os.Bundle

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.createLoading
import br.com.daldadex.iti.mygoals.presentation.extensions.showLoading
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.hub.MyGoalsHubActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.introduction.MyGoalsIntroductionActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStart
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyGoalsStartActivity : MyGoalsBaseActivity(R.layout.activity_mygoals_start), MyGoalsComponent {

    private val externalRoutes: MyGoalsExternalRoutes by inject()

    private val viewModel: MyGoalsStartViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the observer is registered, which is fine because LiveData gives its
        // latest value to an observer once it becomes active, so a state set here is not lost.
        readIntentExtras()

        registerObserver()
    }

    private fun readIntentExtras() {
        // Any extras bundle is treated as a deep-link launch; only when there are no extras at all
        // is the hub loaded directly.
        intent.extras?.let { bundle ->
            val deepLinkModel = bundle["deepllink_navigation_extra"] as DeepLinkRoutes

            handleDeepLink(deepLinkModel)
        } ?: run {
            viewModel.initHub()
        }
    }

    private fun registerObserver() {
        viewModel.state.observe(this) { start ->
            handleState(start)
        }
    }

    /**
     * Only MYGOALS_CREATED and HUB_MYGOALS_CHECK start a load; for any other route initHub is
     * never called, so no state is emitted.
     */
    private fun handleDeepLink(routes: DeepLinkRoutes) {
        when (routes) {
            DeepLinkRoutes.MYGOALS_CREATED,
            DeepLinkRoutes.HUB_MYGOALS_CHECK -> viewModel.initHub()
            else -> Unit
        }
    }

    private fun handleState(state: MyGoalsStart) {
        when (state) {
            is MyGoalsStart.FirstAccess -> openIntroduction()
            is MyGoalsStart.Error -> showRetryError(viewModel, state.error, {
                viewModel.initHub()
            }, { finish() })
            is MyGoalsStart.Success -> {
                // clear() runs before navigating, and the hub gets its data through the hub_data
                // extra rather than from this view model.
                viewModel.clear()
                openHub(state.getData())
            }
            else -> baseContext?.let {
                showLoading(
                    it.createLoading(onLoadingStop = {
                        onBackPressed()
                    }, onSkipLoading = {
                        onBackPressed()
                    })
                )
            }
        }
    }

    private fun openHub(hubData: MyGoalsHubV0) {
        resultLauncher.apply {
            val intent = Intent(this@MyGoalsStartActivity, MyGoalsHubActivity::class.java)

            intent.putExtra("hub_data", hubData)

            launch(intent)
        }
    }

    private fun openIntroduction() {
        resultLauncher.launch(
            Intent(this, MyGoalsIntroductionActivity::class.java)
        )
    }
}
