/*
 * Supplies analytics tags for the sale value edit screen by mapping each value-screen slot to a
 * string resource through the inherited createAction with the given Context.
 */
package br.com.daldadex.iti.salelink.analytics.review.values

import android.content.Context

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag

class SaleLinkEditValueAnalyticsTagImpl(override val context: Context) : SaleLinkBaseValueAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_sale_value_edit_screen_tag

    /**
     * As with the delivery cost and discount tags, the edit resource backs valueNextAction and
     * next_page backs valueEventAction, and each read rebuilds the action.
     */
    override val valueNextAction get() = createAction(R.string.sale_link_sale_value_edit_sale_value_edit_tag)

    override val valueAction get() = createAction(R.string.sale_link_sale_value_edit_know_more_button_tag)

    override val valueEventAction get() = createAction(R.string.sale_link_sale_value_edit_next_page_button_tag)

    override val leftIcon get() = createAction(R.string.sale_link_sale_value_edit_left_icon_tag)

    override val rightIcon get() = createAction(R.string.sale_link_sale_value_edit_right_icon_tag)
}
