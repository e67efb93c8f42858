/*
 * Binds the walkthrough screen's analytics tags to string resources, with pageTag naming the
 * screen and each getter calling createAction or createEvent on every read.
 */
package br.com.daldadex.iti.salelink.analytics.walkthrogh

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

class SaleLinkWalkThroughAnalyticsTagImpl(override val context: Context) : SaleLinkWalkThroughAnalyticsTag {

    override var pageTag: Int = R.string.sale_link_walk_through_screen_tag

    override val nextAction: Action
        get() = createAction(R.string.sale_link_walk_through_next_button_tag)

    /**
     * Shares the next button with nextAction but reads its token resource, not its tag.
     */
    override val nextPageEvent: Event
        get() = createEvent(R.string.sale_link_walk_through_next_button_token)

    override val leftIcon: Action
        get() = createAction(R.string.sale_link_walk_through_left_icon_tag)

    override val rightIcon: Action
        get() = createAction(R.string.sale_link_walk_through_right_icon_tag)
}
