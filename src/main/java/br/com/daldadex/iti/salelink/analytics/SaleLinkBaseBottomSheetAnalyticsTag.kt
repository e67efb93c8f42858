package br.com.daldadex.iti.salelink.analytics

import android.content.Context
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Read-only pageTag variant of the base tag, without leftIcon or createEvent; pageTag must be a
 * string resource ID, resolved on each read.
 */
interface SaleLinkBaseBottomSheetAnalyticsTag {
    /**
     * Right icon action for the current page
     */
    val rightIcon: Action

    /**
     * Gets the state for the current page
     */
    val pageState: State
        get() = SaleSaleLinkAnalytics.buildState(context.getString(pageTag))
    val pageTag: Int
    val context: Context

    /**
     * Creates an action with a tag identifier
     */
    fun createAction(@StringRes tagId: Int): Action =
        SaleSaleLinkAnalytics.buildAction(context.getString(tagId), context.getString(pageTag))
}
