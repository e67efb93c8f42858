/*
 * Implements the base bottom-sheet contract directly for the Pix selector sheet and adds no
 * actions of its own; its screen id is fixed.
 */
package br.com.daldadex.iti.receivepix.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag

internal class ReceivePixPixSelectorBottomSheetAnalyticsTagImpl (override val context: Context) : ReceivePixBaseBottomSheetAnalyticsTag {

    override val screenTagId: Int = R.string.receive_pix_pix_selector_screen_tag

    /**
     * The two icons reuse the top-arrow and positive-button resources.
     */
    override val rightIconAction
        get() = buildAction(R.string.receive_pix_pix_selector_top_arrow_icon_tag)

    override val leftIconAction
        get() = buildAction(R.string.receive_pix_pix_selector_positive_button_tag)
}
