/*
 * Lets a screen describe its analytics with string resource IDs, which context.getString resolves
 * before ReceivePixAnalytics builds the State or Action.
 */
package br.com.daldadex.iti.receivepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface ReceivePixBaseAnalyticsTag {

    val context: Context

    var screenTagId: Int

    val leftIconAction: Action?

    val rightIconAction: Action

    val screenState: State
        get() = ReceivePixAnalytics.buildState(context.getString(screenTagId))

    /**
     * The parameter shadows the property: it names the tapped element, while this.screenTagId
     * names the page.
     */
    fun buildAction(screenTagId: Int): Action {
        return ReceivePixAnalytics.buildAction(
            context.getString(screenTagId),
            context.getString(this.screenTagId)
        )
    }
}
