/*
 * Supplies the success screen's analytics tags, building its token event through the inherited
 * createEvent and its button actions through createAction from string resource ids.
 */
package br.com.daldadex.iti.salelink.analytics.success

import android.content.Context

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkSuccessAnalyticsTagImpl(override val context: Context) : SaleLinkSuccessAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_success_screen_tag

    override val tokenEvent get() = createEvent(R.string.sale_link_success_screen_token)

    override val seeDetails get() = createAction(R.string.sale_link_success_see_details_button_tag)

    override val copyLink get() = createAction(R.string.sale_link_success_copy_link_button_tag)

    override val shareLink get() = createAction(R.string.sale_link_success_share_link_button_tag)

    /**
     * This is stored as null rather than computed, so this screen reports no left icon action.
     */
    override val leftIcon: Action? = null

    override val rightIcon get() = createAction(R.string.sale_link_success_right_icon_tag)
}
