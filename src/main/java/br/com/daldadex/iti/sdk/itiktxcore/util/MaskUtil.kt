package br.com.daldadex.iti.sdk.itiktxcore.util

import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMask

object MaskUtil {
    /** [text] put in the '#' places of [mask] (see String.applyMask). */
    fun applyMask(text: String, mask: String): String = text.applyMask(mask)
}
