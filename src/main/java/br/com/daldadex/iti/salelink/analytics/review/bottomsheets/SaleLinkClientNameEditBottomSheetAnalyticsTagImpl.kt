/*
 * Gives the client-name bottom sheet its analytics tags through the shared update-field contract,
 * so it can stand wherever the sale-name sheet can.
 */
package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkClientNameEditBottomSheetAnalyticsTagImpl(override val context: Context): SaleLinkUpdateFieldBottomSheetAnalyticsTag {

    override val pageTag: Int = R.string.sale_link_client_name_screen_tag

    /**
     * The edit action and the positive-button right icon use separate resources, so editing and
     * pressing the positive button are reported apart.
     */
    override fun getEditAction(): Action {
        return createAction(R.string.sale_link_client_name_edit_tag)
    }

    override val rightIcon: Action
        get() = createAction(R.string.sale_link_client_name_positive_button_tag)
}
