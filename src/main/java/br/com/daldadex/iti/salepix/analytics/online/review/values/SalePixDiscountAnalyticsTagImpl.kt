/*
 * Supplies the analytics actions for the discount value screen. Each getter passes one of this
 * screen's string resource ids to the inherited buildAction on every read. The page tag is a var,
 * so it can be replaced after construction.
 */
package br.com.daldadex.iti.salepix.analytics.online.review.values

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SalePixDiscountAnalyticsTagImpl(override val context: Context) : SalePixBaseValueAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_discount_screen_tag

    override val altValueAction: Action
        get() = buildAction(R.string.sale_pix_discount_value_edit_tag)

    override val valueAction: Action
        get() = buildAction(R.string.sale_pix_discount_next_page_button_tag)

    /**
     * The left and right icons map to primary and secondary, so both actions are always non-null
     * here.
     */
    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_discount_left_icon_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_discount_right_icon_tag)
}
