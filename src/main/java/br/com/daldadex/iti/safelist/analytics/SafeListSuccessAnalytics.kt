/*
 * Builds the analytics events for the safe list success screen. The page state comes from
 * SafeListLoadingAnalytics for the given change type. Each click action pairs one fixed action
 * label with that same state through SafeListBaseAnalytics.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The success screen's page and its close and card actions, per change made. */
object SafeListSuccessAnalytics {
    private const val ACTION_CLOSE = "Fechar"
    private const val ACTION_PRIMARY = "PrimeiroCard"
    private const val ACTION_SECONDARY = "SegundoCard"
    private const val ACTION_TERTIARY = "TerceiroCard"

    fun trackView(changeType: ChangeTypeBO): State = SafeListLoadingAnalytics.successState(changeType)
    /**
     * Each click calls trackView again, so its action carries the page state of the same change
     * type.
     */
    fun trackCloseClick(changeType: ChangeTypeBO): Action = SafeListBaseAnalytics.createAction(ACTION_CLOSE, trackView(changeType))
    fun trackPrimaryClick(changeType: ChangeTypeBO): Action = SafeListBaseAnalytics.createAction(ACTION_PRIMARY, trackView(changeType))
    fun trackSecondaryClick(changeType: ChangeTypeBO): Action = SafeListBaseAnalytics.createAction(ACTION_SECONDARY, trackView(changeType))
    fun trackTertiaryClick(changeType: ChangeTypeBO): Action = SafeListBaseAnalytics.createAction(ACTION_TERTIARY, trackView(changeType))
}
