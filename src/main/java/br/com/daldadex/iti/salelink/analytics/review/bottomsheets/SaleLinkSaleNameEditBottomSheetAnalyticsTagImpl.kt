/*
 * Gives the sale-name bottom sheet its analytics tags through the shared update-field contract,
 * matching the client-name sheet but with its own resources.
 */
package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkSaleNameEditBottomSheetAnalyticsTagImpl(override val context: Context): SaleLinkUpdateFieldBottomSheetAnalyticsTag {

    override val pageTag: Int = R.string.sale_link_sale_name_screen_tag

    /**
     * The edit and positive-button actions come from separate resources, so editing the name and
     * pressing the positive button are reported apart.
     */
    override fun getEditAction(): Action {
        return createAction(R.string.sale_link_sale_name_edit_tag)
    }

    override val rightIcon: Action
        get() = createAction(R.string.sale_link_sale_name_positive_button_tag)

}
