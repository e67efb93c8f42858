/*
 * Backs the review screen's tag contract with string resource ids. The screen id sits in a field.
 * Each action getter passes its own resource id to the inherited buildAction, which uses the
 * Context given at construction.
 */
package br.com.daldadex.iti.receivepix.analytics.review

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/**
 * Each getter calls buildAction again on every read, so no Action is cached here.
 */
internal class ReceivePixReviewAnalyticsTagImpl (override val context: Context): ReceivePixReviewAnalyticsTag {

    /**
     * Declared var, so the screen id can be replaced after construction; none of the getters below
     * read it.
     */
    override var screenTagId: Int = R.string.receive_pix_review_screen_tag

    override val receiveValueEditAction
        get() = buildAction(R.string.receive_pix_review_receive_value_edit_button_tag)

    override val pixDescriptionEditAction
        get() = buildAction(R.string.receive_pix_review_pix_description_edit_button_tag)

    override val pixKeyEditAction: Action
        get() = buildAction(R.string.receive_pix_review_pix_key_edit_button_tag)

    override val nextPageAction
        get() = buildAction(R.string.receive_pix_review_next_page_button_tag)

    override val leftIconAction
        get() = buildAction(R.string.receive_pix_review_left_icon_tag)

    override val rightIconAction
        get() = buildAction(R.string.receive_pix_review_right_icon_tag)
}
