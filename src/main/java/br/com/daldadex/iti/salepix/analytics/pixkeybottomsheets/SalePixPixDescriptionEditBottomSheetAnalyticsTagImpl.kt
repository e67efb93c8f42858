/*
 * Resolves Pix description bottom-sheet actions for three variants keyed by pageTag: valueless,
 * face-to-face, and a generic default for any other value. Each getter tests valueless before
 * face-to-face and rechecks pageTag on every access.
 */
package br.com.daldadex.iti.salepix.analytics.pixkeybottomsheets

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixPixDescriptionEditBottomSheetAnalyticsTagImpl(
    override val context: Context
) : SalePixPixDescriptionEditBottomSheetAnalyticsTag {

    /**
     * Starts on the generic description screen tag, which neither private check matches.
     */
    private var tagResId: Int = R.string.sale_pix_pix_description_screen_tag

    override var pageTag: Int
        get() {
            return tagResId
        }
        set(value) {
            this.tagResId = value
        }

    private fun isValueless(): Boolean =
        pageTag == R.string.sale_pix_valueless_pix_description_screen_tag

    private fun isFaceToFace(): Boolean =
        pageTag == R.string.sale_pix_face_to_face_pix_description_screen_tag

    /**
     * Example: with pageTag set to the valueless description screen tag, this builds the valueless
     * positive button action; an unrecognised tag falls through to the generic button.
     */
    override val primaryAction: Action get() =
        buildAction(
            if (isValueless())
                R.string.sale_pix_valueless_pix_description_positive_button_tag
            else if (isFaceToFace())
                R.string.sale_pix_face_to_face_pix_description_positive_button_tag
            else
                R.string.sale_pix_pix_description_positive_button_tag
        )

    override val secondaryAction: Action get() =
        buildAction(
            if (isValueless())
                R.string.sale_pix_valueless_pix_description_top_arrow_icon_tag
            else if (isFaceToFace())
                R.string.sale_pix_face_to_face_pix_description_top_arrow_icon_tag
            else
                R.string.sale_pix_pix_description_top_arrow_icon_tag
        )

    // Only the face-to-face screen tracks the description edit
    override fun getEditAction(): Action? {
        // Valueless and default tags yield null rather than an Action.
        return if (isFaceToFace())
            buildAction(R.string.sale_pix_face_to_face_pix_description_description_edit_tag)
        else
            null
    }
}
