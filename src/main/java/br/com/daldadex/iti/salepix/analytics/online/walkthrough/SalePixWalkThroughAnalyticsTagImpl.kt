/*
 * Maps each walkthrough tracking point to a fixed string resource id and hands it to the inherited
 * buildAction or buildEvent on each call; only pageTag holds state.
 */
package br.com.daldadex.iti.salepix.analytics.online.walkthrough

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

internal class SalePixWalkThroughAnalyticsTagImpl(
    override val context: Context
) : SalePixWalkThroughAnalyticsTag {

    /**
     * Backing store for pageTag; it starts at the walkthrough screen tag until a caller assigns
     * another id.
     */
    private var tagResId: Int = R.string.sale_pix_walk_through_screen_tag

    override var pageTag: Int
        get() {
            return tagResId
        }
        set(value) {
            this.tagResId = value
        }

    override fun getNextButtonAction(): Action =
        buildAction(R.string.sale_pix_walk_through_next_button_tag)

    override fun getNextButtonEvent(): Event =
        buildEvent(R.string.sale_pix_walk_through_next_button_token)

    /**
     * The left and right icon actions ignore pageTag, so reassigning it changes only the page tag
     * itself, not these ids.
     */
    override val primaryAction: Action get() =
        buildAction(R.string.sale_pix_walk_through_left_icon_tag)

    override val secondaryAction: Action get() =
        buildAction(R.string.sale_pix_walk_through_right_icon_tag)
}
