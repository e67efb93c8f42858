/*
 * Builds the entry intent for CollateralStartActivity and tags it with the introduction route
 * under DEEP_LINK_NAVIGATION_EXTRA, so every start created here carries that route.
 */
package br.com.daldadex.iti.collateral.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.collateral.presentation.collateral.start.CollateralStartActivity
import br.com.daldadex.iti.collateral.routes.deeplinkrouter.DeepLinkRoutes
import br.com.daldadex.iti.collateral.utils.DEEP_LINK_NAVIGATION_EXTRA

class CollateralRoutesImpl : CollateralRoutes {
    override fun createStartIntent(context: Context): Intent {
        return Intent(context, CollateralStartActivity::class.java).apply {
            putExtra(DEEP_LINK_NAVIGATION_EXTRA, DeepLinkRoutes.COLLATERAL_INTRODUCTION)
        }
    }
}
