package br.com.daldadex.iti.salelink.analytics.installment.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkUnderstandTaxBottomSheetAnalyticsTagImpl(private val context: Context) : SaleLinkUnderstandTaxBottomSheetAnalyticsTag {

    /**
     * Kept private and read through getPageTag(), which is how bottom-sheet tags expose their
     * page.
     */
    private val pageTag = R.string.sale_link_installment_rates_screen_tag

    override fun getContext(): Context = context
    override fun getPageTag(): Int = pageTag
    override fun getTopArrowAction(): Action = getActionForTag(R.string.sale_link_installment_rates_top_arrow_icon_tag)
    /**
     * On this sheet the right icon reports the positive button tag, not a tag of its own.
     */
    override fun getRightIcon(): Action {
        return getActionForTag(R.string.sale_link_installment_rates_positive_button_tag)
    }

}
