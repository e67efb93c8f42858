/*
 * Supplies string resource ids for the description-edit bottom sheet: a fixed screen id and three
 * actions, each built from its id by the inherited buildAction.
 */
package br.com.daldadex.iti.receivepix.analytics.review.bottomsheets

import android.content.Context
import br.com.daldadex.iti.receivepix.R

internal class ReceivePixPixDescriptionEditBottomSheetAnalyticsTagImpl (override val context: Context) : ReceivePixPixDescriptionEditBottomSheetAnalyticsTag {

    override val screenTagId: Int = R.string.receive_pix_pix_description_screen_tag

    /**
     * Built anew through buildAction on every read; nothing is cached.
     */
    override val descriptionEditAction
        get() = buildAction(R.string.receive_pix_pix_description_description_edit_tag)

    /**
     * The right icon maps to the sheet's top-arrow resource, and the left icon maps to its
     * positive-button resource.
     */
    override val rightIconAction
        get() = buildAction(R.string.receive_pix_pix_description_top_arrow_icon_tag)

    override val leftIconAction
        get() = buildAction(R.string.receive_pix_pix_description_positive_button_tag)
}
