/*
 * Optional label and value pair; each defaults to null when omitted.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class CardStatusListFooterVO(
    val label: String? = null,
    val value: String? = null
)
