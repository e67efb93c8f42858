/*
 * Describes one card button's icon, title, color resource ids and optional click callback.
 */
package com.elrerix.cardbutton.data

import br.com.iti.cardbutton.R

data class CardButtonItem(
    val icon: Int,
    val title: String,
    val iconColor: Int = R.color.itimalia_pink_califoria_light,
    val titleColor: Int = R.color.itimalia_black_dark,
    val action: (() -> Unit)? = null
)
