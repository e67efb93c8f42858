/*
 * Supplies the discount screen's analytics tags by mapping the same value-screen slots as the
 * other value screens to discount string resources through the inherited createAction.
 */
package br.com.daldadex.iti.salelink.analytics.review.values

import android.content.Context

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag

class SaleLinkDiscountAnalyticsTagImpl(override val context: Context) : SaleLinkBaseValueAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_discount_screen_tag

    /**
     * Getters recompute on each access, with the edit resource backing valueNextAction and the
     * next_page resource backing valueEventAction.
     */
    override val valueNextAction get() = createAction(R.string.sale_link_discount_value_edit_tag)

    override val valueAction get() = createAction(R.string.sale_link_discount_know_more_button_tag)

    override val valueEventAction get() = createAction(R.string.sale_link_discount_next_page_button_tag)

    override val leftIcon get() = createAction(R.string.sale_link_discount_left_icon_tag)

    override val rightIcon get() = createAction(R.string.sale_link_discount_right_icon_tag)
}
