/*
 * Analytics for the delete-confirmation modal. Both actions, back and confirm, are attached to the
 * exclusion page state, and back reuses the generic back identifier shared with the add-contact
 * screen.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListModalExcludeAnalytics {

    fun excludeState(): State = SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_EXCLUDE_SCREEN)

    fun backAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_BACK, excludeState())

    fun confirmExcludeAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_REQUEST_DELETE, excludeState())
}
