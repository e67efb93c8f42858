/*
 * Analytics for the safe-list home screen. homeState builds the [category, ListaSegura] path, and
 * each of the four actions attaches its own identifier to a freshly built copy of that state.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListHomeAnalytics {
    fun homeState(): State = SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_HOME_SCREEN)
    fun backAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_HOME_BACK, homeState())
    fun faqAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_FAQ, homeState())
    fun addContactAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_ADD_CONTACT, homeState())
    fun deleteContactAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_DELETE_CONTACT, homeState())
}
