/*
 * Maps carrier enums to logo drawables and trims phone text to a two-character prefix.
 */
package com.daldadex.iti.features.recharge.cellphone.carriers

import com.daldadex.iti.data.recharge.cellphone.PhoneCarriersEnum
import com.daldadex.iti.features.cellphone.R

/**
 * Only the five listed carriers have a logo. Every other value returns null, which the grid holder
 * skips.
 */
fun PhoneCarriersEnum.getIconResource(): Int? = when (this) {
    PhoneCarriersEnum.TIM -> R.drawable.tim
    PhoneCarriersEnum.VIVO -> R.drawable.vivo
    PhoneCarriersEnum.OI -> R.drawable.oi
    PhoneCarriersEnum.CLARO -> R.drawable.claro
    PhoneCarriersEnum.NEXTEL -> R.drawable.nextel
    else -> null
}

/** Removes parentheses and keeps at most the first two characters. */
fun String.extractPhonePrefix(): String {
    val sanitized = replace("(", "").replace(")", "")
    // For example, "(11) 9" becomes "11 9" and then "11". A shorter input is returned whole.
    return sanitized.take(2)
}
