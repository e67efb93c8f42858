/*
 * Maps the rates-and-deadlines screen's page tag and button actions to string resources. Each
 * action is built by the inherited createAction only when its getter or method is called, and no
 * other state is kept besides the context and the page tag.
 */
package br.com.daldadex.iti.salelink.analytics.mybusiness

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class MyBusinessRatesAndDeadlinesAnalyticsTagImpl(override val context: Context): MyBusinessRatesAndDeadlinesAnalyticsTag {

    /**
     * Unlike the bottom-sheet tags, this screen's page tag can be reassigned.
     */
    override var pageTag: Int = R.string.sale_link_my_business_rates_and_deadlines_screen_tag

    /**
     * This is computed on each read rather than stored, so every access makes a new createAction
     * call.
     */
    override val leftIcon: Action
        get() = createAction(R.string.sale_link_my_business_rates_and_deadlines_left_icon_tag)

    /**
     * The type is nullable and the getter always returns null, so this screen reports no
     * right-icon action.
     */
    override val rightIcon: Action?
        get() = null

    /**
     * See-more and see-less use distinct resources, so the two buttons report different actions.
     */
    override fun getSeeMoreButtonAction(): Action {
        return createAction(R.string.sale_link_my_business_rates_and_deadlines_see_more_button_tag)
    }

    override fun getSeeLessButtonAction(): Action {
        return createAction(R.string.sale_link_my_business_rates_and_deadlines_see_less_button_tag)
    }

    override fun getNotificationCloseButtonAction(): Action {
        return createAction(R.string.sale_link_my_business_rates_and_deadlines_notification_close_button_tag)
    }
}
