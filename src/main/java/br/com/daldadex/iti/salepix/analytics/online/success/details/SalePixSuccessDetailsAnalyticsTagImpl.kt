/*
 * Supplies the analytics tags for the success details screen. It exposes only the left-icon
 * action, built from a string resource on each read.
 */
package br.com.daldadex.iti.salepix.analytics.online.success.details

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SalePixSuccessDetailsAnalyticsTagImpl(override val context: Context) : SalePixBaseAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_success_details_screen_tag

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_success_details_left_icon_tag)

    /**
     * Always null: this screen defines no right-icon action.
     */
    override val secondaryAction: Action?
        get() = null
}
