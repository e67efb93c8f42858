package br.com.daldadex.iti.mybusinessmanage.data.model

import androidx.annotation.ColorRes
import br.com.daldadex.iti.mybusinessmanage.R

/**
 * An icon of the header: its font glyph, what a screen reader says, what a tap does and its colour.
 */
data class IconInfoVO(
    val icon: String,
    val contentDescription: String,
    val action: () -> Unit = {},
    @ColorRes val color: Int = R.color.iti_c_dark_blue
)
