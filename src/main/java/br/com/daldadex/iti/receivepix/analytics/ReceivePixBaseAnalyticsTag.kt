package br.com.daldadex.iti.receivepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface ReceivePixBaseAnalyticsTag {

    fun getContext(): Context

    /**
     * Must be a string resource ID, because getScreenState and buildAction resolve it through
     * getContext().
     */
    fun getScreenTagId(): Int

    fun setScreenTagId(value: Int)

    fun getLeftIconAction(): Action?

    fun getRightIconAction(): Action

    fun getScreenState(): State =
        ReceivePixAnalytics.buildState(getContext().getString(getScreenTagId()))

    fun buildAction(screenTagId: Int): Action {
        val context = getContext()
        // First argument is the element's label and second is the current screen's label. Both are
        // resolved from string resources.
        return ReceivePixAnalytics.buildAction(
            context.getString(screenTagId),
            context.getString(getScreenTagId())
        )
    }
}
