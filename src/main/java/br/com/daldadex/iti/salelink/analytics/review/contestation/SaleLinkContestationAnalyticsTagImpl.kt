/*
 * Supplies the contestation screen's analytics tags by passing string resource ids to the
 * inherited createAction, with the given Context serving the base interface.
 */
package br.com.daldadex.iti.salelink.analytics.review.contestation

import android.content.Context

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkContestationAnalyticsTagImpl(override val context: Context) : SaleLinkContestationAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_sale_contestation_screen_tag

    /**
     * These custom getters build a fresh action on every read, so nothing is cached between
     * events.
     */
    override val understandButton: Action?
        get() = createAction(R.string.sale_link_sale_contestation_understand_button_tag)

    override val leftIcon: Action?
        get() = createAction(R.string.sale_link_sale_contestation_left_icon_tag)

    override val rightIcon: Action?
        get() = createAction(R.string.sale_link_sale_contestation_right_icon_tag)

}
