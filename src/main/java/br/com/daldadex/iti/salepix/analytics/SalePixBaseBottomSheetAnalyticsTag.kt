/*
 * Gives bottom sheets the same default state and action building as the screen tag contract, but
 * without buildEvent. Names come from string resources via context.
 */
package br.com.daldadex.iti.salepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface SalePixBaseBottomSheetAnalyticsTag {
    val state: State
        get() = SalePixAnalytics.buildState(context.getString(pageTag))

    val primaryAction: Action?

    val secondaryAction: Action?

    fun buildAction(tagId: Int): Action {
        val context = context
        return SalePixAnalytics.buildAction(context.getString(tagId), context.getString(pageTag))
    }

    val context: Context

    var pageTag: Int
}
