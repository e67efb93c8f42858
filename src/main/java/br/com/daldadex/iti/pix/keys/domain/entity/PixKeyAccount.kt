/*
 * The key's bank account; every field defaults to an empty string.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

data class PixKeyAccount(
    val bankCode: String = "",
    val bankName: String = "",
    val branch: String = "",
    val account: String = "",
    val digit: String = ""
)
