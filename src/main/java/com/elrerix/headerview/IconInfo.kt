package com.elrerix.headerview

import br.com.iti.headerview.R

/**
 * Data class to set the properties of a button on header
 */
@Deprecated(message = "Use the new parameters to customize the component")
public data class IconInfo(
    val icon: String,
    val contentDescription: String,
    val action: () -> Unit = {},
    val color: Int = R.color.iti_c_white,
    val isGradient: Boolean = false
)
