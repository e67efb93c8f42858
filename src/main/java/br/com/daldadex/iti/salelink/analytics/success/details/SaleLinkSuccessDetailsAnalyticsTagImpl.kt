/*
 * Supplies the sale link success details screen's analytics tags, keyed by string resource ids and
 * built through createAction.
 */
package br.com.daldadex.iti.salelink.analytics.success.details

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkSuccessDetailsAnalyticsTagImpl(override val context: Context) : SaleLinkBaseAnalyticsTag {

    override var pageTag: Int = R.string.sale_link_success_details_screen_tag


    override val leftIcon: Action
        get() = createAction(R.string.sale_link_success_details_left_icon_tag)

    /**
     * Null here means this screen has no right icon to tag.
     */
    override val rightIcon: Action?
        get() = null
}
