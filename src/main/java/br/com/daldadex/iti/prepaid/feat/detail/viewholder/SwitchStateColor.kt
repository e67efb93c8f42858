/*
 * Color sets for hub rows: ENABLE uses the pink accent for icon and arrow with a dark title, and
 * DISABLE grays all three.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import androidx.annotation.ColorRes

import br.com.daldadex.iti.prepaid.R

internal enum class SwitchStateColor(
    @ColorRes val iconColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val arrowColor: Int
) {
    ENABLE(
        iconColor = R.color.prepaid_pink_california_FF5592,
        titleColor = R.color.iti_c_dark_gray,
        arrowColor = R.color.prepaid_pink_california_FF5592
    ),
    DISABLE(
        iconColor = R.color.iti_c_gray,
        titleColor = R.color.iti_c_gray,
        arrowColor = R.color.iti_c_gray
    )
}
