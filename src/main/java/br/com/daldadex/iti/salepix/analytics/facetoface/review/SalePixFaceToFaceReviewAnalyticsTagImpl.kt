/*
 * Gives the face-to-face review screen its page tag and actions, each taken from a fixed string
 * resource id through the inherited buildAction. Every getter calls buildAction again on each
 * read. No getter depends on pageTag, so reassigning it changes only the page tag.
 */
package br.com.daldadex.iti.salepix.analytics.facetoface.review

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixFaceToFaceReviewAnalyticsTagImpl(
    override val context: Context
) : SalePixFaceToFaceReviewAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_face_to_face_review_screen_tag

    /**
     * Tied to the screen's left icon, while secondaryAction below is the right icon.
     */
    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_review_left_icon_tag)

    override val pixKeyEditAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_review_pix_key_edit_button_tag)

    override val pixDescriptionEditAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_review_pix_description_edit_button_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_review_right_icon_tag)

    override val nextPageAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_review_next_page_button_tag)
}
