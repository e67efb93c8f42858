/*
 * The feature's entry screen: it tracks the loading event, loads the start state and, on success,
 * replaces itself with a screen chosen from that state and the deep link. Errors go to the shared
 * retry flow, whose retry loads again.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.start

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralStartAnalytics
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.card.CollateralPreviewCardActivity
import br.com.daldadex.iti.collateral.presentation.collateral.create.CollateralCreateActivity
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.CollateralIntroductionActivity
import br.com.daldadex.iti.collateral.presentation.collateral.start.viewmodel.CollateralStartViewModel
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.routes.deeplinkrouter.DeepLinkRoutes
import br.com.daldadex.iti.collateral.utils.DEEP_LINK_NAVIGATION_EXTRA
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The collateral's entry: loads the user's collateral state, then opens the screen the deep link
 * names. A user who already holds a collateral sub-account goes to its details; one who has not
 * seen the introduction yet sees it before the terms.
 */
class CollateralStartActivity : CollateralBaseInjectActivity() {

    private val viewModel: CollateralStartViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_start)
        // Tracked on every creation of the activity, before the load starts.
        provideAnalytics(this).track(CollateralStartAnalytics.getLoadingState())
        observeState()
        viewModel.loadCollateralStart()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            viewModel.stateFlowOutput.collect { state ->
                when (state) {
                    is StateSuccess -> {
                        viewModel.clear()
                        viewModel.setVo(state.data)
                        // Navigation runs only after a success, after the value has been stored in
                        // the view model.
                        openTarget(state.data)
                    }
                    is StateError -> retryFlow(
                        viewModel,
                        state.failure,
                        { viewModel.loadCollateralStart() },
                        RetryNavigationState.BackAction(false)
                    )
                    else -> Unit
                }
            }
        }
    }

    private fun openTarget(vo: CollateralStartVO) {
        // A missing extra, or one that is not a route, counts as the introduction route.
        val route = intent?.getSerializableExtra(DEEP_LINK_NAVIGATION_EXTRA) as? DeepLinkRoutes
            ?: DeepLinkRoutes.COLLATERAL_INTRODUCTION
        // The first matching branch wins. With no sub-account, the details route opens details.
        // The introduction route opens the introduction only if the first-run key is stored and
        // the create screen otherwise. The preview route opens the preview even for a user who has
        // a sub-account.
        val target = when {
            route == DeepLinkRoutes.COLLATERAL_PREVIEW_CARD ->
                Intent(this, CollateralPreviewCardActivity::class.java)
                    .putExtra(EXTRA_COLLATERAL, vo.mobileHasCollateralSubAccount)
            // A sub-account sends the user to details whatever the route, except for the preview
            // route checked above.
            vo.mobileHasCollateralSubAccount || route == DeepLinkRoutes.COLLATERAL_DETAILS ->
                Intent(this, CollateralDetailsActivity::class.java)
            route == DeepLinkRoutes.COLLATERAL_INTRODUCTION && viewModel.containsKey(FIRST_RUN_KEY) ->
                Intent(this, CollateralIntroductionActivity::class.java).putExtra(EXTRA_COLLATERAL, vo)
            else -> Intent(this, CollateralCreateActivity::class.java).putExtra(EXTRA_COLLATERAL, vo)
        }
        startActivity(target)
        // Finishing removes the start screen from the back stack, so back from the target does not
        // return to it.
        finish()
    }

    companion object {
        private const val EXTRA_COLLATERAL = "extra_collateral"
        /**
         * The key that the introduction branch asks the view model about.
         */
        private const val FIRST_RUN_KEY = "IS_COLLATERAL_FIRST_RUN"
    }
}
