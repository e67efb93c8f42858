package br.com.daldadex.iti.receivepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Mirrors ReceivePixBaseAnalyticsTag but its screenTagId cannot be assigned, and its left icon action is
 * non-null.
 */
interface ReceivePixBaseBottomSheetAnalyticsTag {

    val context: Context

    val screenTagId: Int

    val leftIconAction: Action

    val rightIconAction: Action

    val screenState: State
        get() = ReceivePixAnalytics.buildState(context.getString(screenTagId))

    fun buildAction(screenTagId: Int): Action {
        return ReceivePixAnalytics.buildAction(
            context.getString(screenTagId),
            context.getString(this.screenTagId)
        )
    }
}
