package br.com.daldadex.iti.receivepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Mirrors ReceivePixBaseAnalyticsTag but has no setScreenTagId, and its left icon action is
 * non-null.
 */
interface ReceivePixBaseBottomSheetAnalyticsTag {

    fun getContext(): Context

    fun getScreenTagId(): Int

    fun getLeftIconAction(): Action

    fun getRightIconAction(): Action

    fun getScreenState(): State =
        ReceivePixAnalytics.buildState(getContext().getString(getScreenTagId()))

    fun buildAction(screenTagId: Int): Action {
        val context = getContext()
        return ReceivePixAnalytics.buildAction(
            context.getString(screenTagId),
            context.getString(getScreenTagId())
        )
    }
}
