/*
 * A color string whose type marks it as either a hexadecimal literal or a token.
 */
package com.daldadex.ids.serverdriven.common.model

data class IDSColorOptions(
    val value: String,
    val type: ColorType
) {
    enum class ColorType {
        HEXADECIMAL,
        TOKEN
    }
}
