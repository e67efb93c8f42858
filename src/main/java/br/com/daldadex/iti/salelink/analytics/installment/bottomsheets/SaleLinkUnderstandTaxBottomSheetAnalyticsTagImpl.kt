/*
 * Supplies the understand-tax bottom sheet's analytics tags from installment-rates string
 * resources, each one turned into an action by the inherited createAction.
 */
package br.com.daldadex.iti.salelink.analytics.installment.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkUnderstandTaxBottomSheetAnalyticsTagImpl(override val context: Context) : SaleLinkUnderstandTaxBottomSheetAnalyticsTag {

    override val pageTag: Int = R.string.sale_link_installment_rates_screen_tag
    override fun getTopArrowAction(): Action = createAction(R.string.sale_link_installment_rates_top_arrow_icon_tag)
    /**
     * This is a getter, not a stored value, so createAction runs again on every read.
     */
    override val rightIcon: Action
        get() = createAction(R.string.sale_link_installment_rates_positive_button_tag)

}
