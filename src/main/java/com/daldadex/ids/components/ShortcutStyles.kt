/*
 * Maps each shortcut style to an integer value, a background drawable and an icon style. fromValue
 * turns a stored integer back into a style and returns NEUTRAL_FILLED for any integer that no
 * entry carries, so an unknown value never throws.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.shortcut.R

enum class ShortcutStyles(
    val value: Int,
    val bgId: Int,
    val iconStyle: Int,
) {
    NEUTRAL_FILLED(
        value = 0,
        bgId = R.drawable.ids_shortcut_filled_background,
        iconStyle = R.style.Ids_Icon_Default_Neutral_Base_Medium,
    ),
    NEUTRAL_NOT_FILLED(
        value = 1,
        bgId = R.drawable.ids_shortcut_filled_background,
        iconStyle = R.style.Ids_Icon_Default_Neutral_Base_Medium,
    ),
    PRIMARY_FILLED(
        value = 2,
        bgId = R.drawable.ids_shortcut_not_filled_background,
        iconStyle = R.style.Ids_Icon_Default_Primary_Base_Medium,
    ),
    PRIMARY_NOT_FILLED(
        value = 3,
        bgId = R.drawable.ids_shortcut_not_filled_background,
        iconStyle = R.style.Ids_Icon_Default_Primary_Base_Medium,
    ),
    ;

    internal companion object {
        fun fromValue(value: Int): ShortcutStyles {
            // For example, 2 gives PRIMARY_FILLED, while 7 gives NEUTRAL_FILLED.
            return values().find { it.value == value } ?: NEUTRAL_FILLED
        }
    }
}
