/*
 * Supplies the analytics actions for the delivery-cost value screen. Each action is built by
 * handing one of this screen's string resource ids to the inherited buildAction. The page tag is a
 * var, so a caller can replace the screen tag after construction.
 */
package br.com.daldadex.iti.salepix.analytics.online.review.values

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SalePixDeliveryCostAnalyticsTagImpl(override val context: Context) : SalePixBaseValueAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_delivery_cost_screen_tag

    /**
     * A getter rather than a stored value, so a new Action is built on every read.
     */
    override val altValueAction: Action
        get() = buildAction(R.string.sale_pix_delivery_cost_value_edit_tag)

    override val valueAction: Action
        get() = buildAction(R.string.sale_pix_delivery_cost_next_page_button_tag)

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_delivery_cost_left_icon_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_delivery_cost_right_icon_tag)
}
