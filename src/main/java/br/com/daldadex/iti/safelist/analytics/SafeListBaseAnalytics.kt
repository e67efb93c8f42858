/*
 * Central factory for safe-list analytics. States are a two-part path of the category and then the
 * page name. Actions carry an identifier, an empty second argument and the state they happen on.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListBaseAnalytics {
    fun createState(pageName: String): State = State(listOf(SafeListAnalyticsConst.ACTION_CATEGORY, pageName))

    fun createAction(valueKeyId: String, pageName: State): Action =
            Action(valueKeyId, "", pageName)
}
