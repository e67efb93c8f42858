/*
 * Resolves Pix selector bottom-sheet actions from pageTag, implementing the base bottom-sheet
 * contract directly with no extra methods. The valueless tag is tested first, then face-to-face,
 * and anything else gets the generic ids.
 */
package br.com.daldadex.iti.salepix.analytics.pixkeybottomsheets

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixPixSelectorBottomSheetAnalyticsTagImpl(
    override val context: Context
) : SalePixBaseBottomSheetAnalyticsTag {

    /**
     * Default is the generic selector screen tag, so both variant checks start false.
     */
    private var tagResId: Int = R.string.sale_pix_pix_selector_screen_tag

    override var pageTag: Int
        get() {
            return tagResId
        }
        set(value) {
            this.tagResId = value
        }

    private fun isValueless(): Boolean =
        pageTag == R.string.sale_pix_valueless_pix_selector_screen_tag

    private fun isFaceToFace(): Boolean =
        pageTag == R.string.sale_pix_face_to_face_pix_selector_screen_tag

    override val primaryAction: Action get() =
        buildAction(
            if (isValueless())
                R.string.sale_pix_valueless_pix_selector_positive_button_tag
            else if (isFaceToFace())
                R.string.sale_pix_face_to_face_pix_selector_positive_button_tag
            else
                R.string.sale_pix_pix_selector_positive_button_tag
        )

    /**
     * Follows the same order as primaryAction, so a given pageTag always pairs its positive button
     * and top arrow from one variant.
     */
    override val secondaryAction: Action get() =
        buildAction(
            if (isValueless())
                R.string.sale_pix_valueless_pix_selector_top_arrow_icon_tag
            else if (isFaceToFace())
                R.string.sale_pix_face_to_face_pix_selector_top_arrow_icon_tag
            else
                R.string.sale_pix_pix_selector_top_arrow_icon_tag
        )
}
