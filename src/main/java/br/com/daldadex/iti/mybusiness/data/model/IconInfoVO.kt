/*
 * Icon description with a click callback that defaults to a no-op, a dark gray color resource and
 * no gradient.
 */
package br.com.daldadex.iti.mybusiness.data.model

import androidx.annotation.ColorRes
import br.com.daldadex.iti.mybusiness.R

data class IconInfoVO(
    val icon: String,
    val contentDescription: String,
    val action: () -> Unit = {},
    @ColorRes val color: Int = R.color.iti_c_dark_gray,
    val isGradient: Boolean = false
)
