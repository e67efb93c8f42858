/*
 * Chooses the loading and success page states for a safe-list change according to its
 * ChangeTypeBO.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListLoadingAnalytics {
    /**
     * Only DELETE maps to the deleting page. The else branch sends every other change type,
     * including any value added to the enum later, to the adding page.
     */
    fun loadingState(bo: ChangeTypeBO): State =
            when (bo) {
                ChangeTypeBO.DELETE -> SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_REQUEST_DELETING)
                else -> SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_REQUEST_ADDING)
            }

    /**
     * Mirrors loadingState: DELETE gets the removal success page, and all other types get the add
     * success page.
     */
    fun successState(bo: ChangeTypeBO): State =
            when (bo) {
                ChangeTypeBO.DELETE -> SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_REQUEST_SUCCESS_DELETE)
                else -> SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_REQUEST_SUCCESS_ADD)
            }
}
