package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkClientNameEditBottomSheetAnalyticsTagImpl(private val context: Context): SaleLinkUpdateFieldBottomSheetAnalyticsTag {

    /**
     * Read through getPageTag() rather than exposed as an overridden property.
     */
    private val pageTag = R.string.sale_link_client_name_screen_tag

    override fun getContext() = context

    override fun getEditAction(): Action {
        return getActionForTag(R.string.sale_link_client_name_edit_tag)
    }

    /**
     * The right icon reports the client name sheet's positive button tag.
     */
    override fun getRightIcon(): Action {
        return getActionForTag(R.string.sale_link_client_name_positive_button_tag)
    }

    override fun getPageTag(): Int = pageTag
}
