/*
 * Holds a chargeback title and a dataTime string, both optional.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback

data class ChargeBackTitleVO(
    val title: String? = null,
    val dataTime: String? = null
)
