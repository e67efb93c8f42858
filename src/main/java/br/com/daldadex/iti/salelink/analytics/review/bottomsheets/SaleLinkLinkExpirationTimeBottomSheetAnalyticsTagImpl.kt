/*
 * Builds the analytics tags for the link-expiration bottom sheet, where the option action is
 * composed at call time from a base resource and the option index.
 */
package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleSaleLinkAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkLinkExpirationTimeBottomSheetAnalyticsTagImpl(override val context: Context):
    SaleLinkLinkExpirationTimeBottomSheetAnalyticsTag {

    override val pageTag: Int = R.string.sale_link_link_expiration_screen_tag

    /**
     * This skips createAction and calls SaleSaleLinkAnalytics.buildAction directly. It appends the
     * index to the option resource text, so index 2 yields that text followed by "2", and it
     * passes the page tag text as the second argument.
     */
    override fun getOptionAction(optionIndex: Int): Action {
        with(context) {
            return SaleSaleLinkAnalytics.buildAction(getString(R.string.sale_link_link_expiration_time_option_tag) + optionIndex, getString(pageTag))
        }
    }

    override val rightIcon: Action
        get() = createAction(R.string.sale_link_link_expiration_positive_button_tag)
}
