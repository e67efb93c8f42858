package br.com.daldadex.iti.sdk.customviews.utils.mask

/** A display mask ('#' takes a digit, any other character is kept): Mask("##/##").format("1203") = "12/03". */
class Mask(private val pattern: String) {
    fun format(value: String): String = EditTextMask.apply(pattern, value)
}
