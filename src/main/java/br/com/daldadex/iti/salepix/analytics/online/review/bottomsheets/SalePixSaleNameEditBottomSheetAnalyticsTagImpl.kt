/*
 * Mirrors the client name sheet for the sale name edit bottom sheet: pageTag starts at its screen
 * tag, primaryAction tags the positive button and secondaryAction tags the top arrow icon.
 */
package br.com.daldadex.iti.salepix.analytics.online.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixSaleNameEditBottomSheetAnalyticsTagImpl(
    override val context: Context
) : SalePixBaseBottomSheetAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_sale_name_screen_tag

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_name_positive_button_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_name_top_arrow_icon_tag)
}
