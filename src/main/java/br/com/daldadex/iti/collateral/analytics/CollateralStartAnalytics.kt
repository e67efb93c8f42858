/*
 * Exposes the "Loading" analytics state for the collateral start screen.
 */
package br.com.daldadex.iti.collateral.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object CollateralStartAnalytics {
    fun getLoadingState(): State {
        return CollateralAnalytics.getState("Loading")
    }
}
