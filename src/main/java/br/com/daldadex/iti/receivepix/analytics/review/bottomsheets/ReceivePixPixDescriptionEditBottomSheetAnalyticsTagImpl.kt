package br.com.daldadex.iti.receivepix.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.receivepix.R

internal class ReceivePixPixDescriptionEditBottomSheetAnalyticsTagImpl (override val context: Context) : ReceivePixPixDescriptionEditBottomSheetAnalyticsTag {

    /**
     * Fixed at construction; this sheet's tag cannot be reassigned.
     */
    override val screenTag: Int = R.string.receive_pix_pix_description_screen_tag

    /**
     * Built anew through actionFor on every read; nothing is cached.
     */
    override val descriptionEditAction
        get() = actionFor(R.string.receive_pix_pix_description_description_edit_tag)

    override val rightIconAction
        get() = actionFor(R.string.receive_pix_pix_description_top_arrow_icon_tag)

    override val leftIconAction
        get() = actionFor(R.string.receive_pix_pix_description_positive_button_tag)
}
