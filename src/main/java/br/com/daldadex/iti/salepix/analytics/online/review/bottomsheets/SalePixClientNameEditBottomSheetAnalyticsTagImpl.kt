/*
 * Supplies the client name edit bottom sheet's page tag and maps primaryAction to its positive
 * button and secondaryAction to its top arrow icon. Each action comes from a fixed string resource
 * through buildAction on every read.
 */
package br.com.daldadex.iti.salepix.analytics.online.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixClientNameEditBottomSheetAnalyticsTagImpl(
    override val context: Context
) : SalePixBaseBottomSheetAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_client_name_screen_tag

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_client_name_positive_button_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_client_name_top_arrow_icon_tag)
}
