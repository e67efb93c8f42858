/*
 * Gives the delivery cost screen its analytics tags by mapping each value-screen action slot to a
 * string resource id through the inherited createAction.
 */
package br.com.daldadex.iti.salelink.analytics.review.values

import android.content.Context

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag

class SaleLinkDeliveryCostAnalyticsTagImpl(override val context: Context) : SaleLinkBaseValueAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_delivery_cost_screen_tag

    /**
     * valueNextAction reads the value_edit resource, while valueEventAction below reads the
     * next_page one, and each read calls createAction anew.
     */
    override val valueNextAction get() = createAction(R.string.sale_link_delivery_cost_value_edit_tag)

    override val valueAction get() = createAction(R.string.sale_link_delivery_cost_know_more_button_tag)

    override val valueEventAction get() = createAction(R.string.sale_link_delivery_cost_next_page_button_tag)

    override val leftIcon get() = createAction(R.string.sale_link_delivery_cost_left_icon_tag)

    override val rightIcon get() = createAction(R.string.sale_link_delivery_cost_right_icon_tag)
}
