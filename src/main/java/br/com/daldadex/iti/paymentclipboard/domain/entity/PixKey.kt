/*
 * A Pix key's type and value, both empty strings by default.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class PixKey(
    val type: String = "",
    val value: String = "",
)
