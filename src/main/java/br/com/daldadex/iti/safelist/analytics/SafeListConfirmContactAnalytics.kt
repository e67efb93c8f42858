/*
 * Picks analytics states and actions for the contact confirmation screen by whether a key string
 * is present. A null or empty key selects the with-key screen constants, and any other value
 * selects the without-key continue constants. Every method rebuilds its state, so calls are
 * independent.
 */
package br.com.daldadex.iti.safelist.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SafeListConfirmContactAnalytics {
    /**
     * For example, key = "" yields [category, AdicionarContatoChavePix], while key = "abc" yields
     * [category, ConfirmarContatoSemChavePix].
     */
    fun confirmState(key: String?): State =
            if (key.isNullOrEmpty()) SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITH_KEY_SCREEN)
            else SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_CONTINUE)

    /**
     * A blank key such as " " is not empty, so it takes the second branch here and in
     * confirmAddAction.
     */
    fun confirmBackAction(key: String?): Action =
            if (key.isNullOrEmpty()) SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_BACK, SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITH_KEY_SCREEN))
            else SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_SCREEN, SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_CONTINUE))

    fun confirmAddAction(key: String?): Action =
            if (key.isNullOrEmpty()) SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_CONFIRM_ADD, SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITH_KEY_SCREEN))
            else SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_CONFIRM_ADD_WITHOUT_KEY, SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_CONTINUE))

    /**
     * Has no key check; it always reports against the without-key continue state.
     */
    fun editWithoutKeyAction(): Action = SafeListBaseAnalytics.createAction(SafeListAnalyticsConst.ACTION_EDIT_WITHOUT_KEY, SafeListBaseAnalytics.createState(SafeListAnalyticsConst.ACTION_ADD_WITHOUT_KEY_CONTINUE))
}
