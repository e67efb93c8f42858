package br.com.daldadex.iti.salelink.analytics

import android.content.Context
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tag strings are resolved through context on every read and never cached, so reassigning pageTag
 * changes the page name used by every later pageState, action and event.
 */
interface SaleLinkBaseAnalyticsTag {

    /**
     * Current page tag resource ID
     */
    var pageTag: Int

    /**
     * Context for accessing string resources
     */
    val context: Context

    /**
     * Right icon action for the current page
     */
    val rightIcon: Action?

    /**
     * Left icon action for the current page.
     * Returns null if no left icon exists for this page.
     */
    val leftIcon: Action?

    /**
     * Gets the state for the current page
     */
    val pageState: State
        get() = SaleSaleLinkAnalytics.buildState(context.getString(pageTag))

    /**
     * Creates an action with a tag identifier
     */
    fun createAction(@StringRes tagId: Int): Action =
        SaleSaleLinkAnalytics.buildAction(context.getString(tagId), context.getString(pageTag))

    /**
     * Creates an event with a tag identifier
     */
    fun createEvent(@StringRes tagId: Int): Event = SaleSaleLinkAnalytics.buildEvent(context.getString(tagId))
}
