/*
 * Builds the analytics page state and the back, FAQ and continue actions for the add-contact
 * screen. Each action call builds a fresh state through pageState, so all three report the same
 * [category, page] path.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListAddContactAnalytics {
    fun pageState(): State = SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_CHANGE_TYPE_ADD)
    fun backAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_BACK, pageState())
    fun faqAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_FAQ, pageState())
    fun continueAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_ADD_CONTINUE, pageState())
}
