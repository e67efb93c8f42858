/*
 * Wraps CollateralAnalytics for preview-card pages named by the caller. getPageState looks up a
 * state by page name, and getPageAction forwards both strings through the private buildAction to
 * CollateralAnalytics.buildAction.
 */
package br.com.daldadex.iti.collateral.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object CollateralPreviewCardAnalytics {
    fun getPageState(pageName: String): State {
        return CollateralAnalytics.getState(pageName)
    }

    private fun buildAction(action: String, pageName: String): Action {
        return CollateralAnalytics.buildAction(pageName, CollateralAnalytics.getState(action))
    }

    fun getPageAction(action: String, pageName: String): Action {
        return buildAction(action, pageName)
    }
}
