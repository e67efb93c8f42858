/*
 * Supplies the analytics actions for the screen where the sale value is edited. Each one is
 * rebuilt from a string resource id through the inherited buildAction whenever it is read. Because
 * pageTag is a var, the screen tag can change after construction.
 */
package br.com.daldadex.iti.salepix.analytics.online.review.values

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SalePixEditValueAnalyticsTagImpl(override val context: Context) : SalePixBaseValueAnalyticsTag {

    override var pageTag = R.string.sale_pix_sale_value_edit_screen_tag

    /**
     * altValueAction is the tag for editing the value, and valueAction is the tag for the
     * next-page button.
     */
    override val altValueAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_edit_value_edit_tag)

    override val valueAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_edit_next_page_button_tag)

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_edit_left_icon_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_edit_right_icon_tag)
}
