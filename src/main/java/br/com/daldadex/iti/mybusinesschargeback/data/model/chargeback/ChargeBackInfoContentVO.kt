/*
 * Holds an optional content string and an optional info string, both defaulting to null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback

data class ChargeBackInfoContentVO(
    val content: String? = null,
    val info: String? = null
)
