/*
 * Fills the sale value screen's analytics contract with string resource ids; each getter calls
 * createAction or createEvent anew on every read rather than caching the result.
 */
package br.com.daldadex.iti.salelink.analytics.value

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

class SaleLinkValueAnalyticsTagImpl(override val context: Context) : SaleLinkValueAnalyticsTag {

    /**
     * Declared var, so callers may swap the page tag resource at runtime.
     */
    override var pageTag: Int = R.string.sale_link_sale_value_screen_tag

    //actions
    override val valueNextAction: Action
        get() = createAction(R.string.sale_link_sale_value_sale_value_edit_tag)
    override val valueAction: Action
        get() = createAction(R.string.sale_link_sale_value_know_more_button_tag)
    override val valueEventAction: Action
        get() = createAction(R.string.sale_link_sale_value_next_page_button_tag)

    //events
    override val nextPageEvent: Event
        get() = createEvent(R.string.sale_link_sale_value_next_page_button_token)

    override val leftIcon: Action
        get() = createAction(R.string.sale_link_sale_value_left_icon_tag)
    override val rightIcon: Action
        get() = createAction(R.string.sale_link_sale_value_right_icon_tag)

}
