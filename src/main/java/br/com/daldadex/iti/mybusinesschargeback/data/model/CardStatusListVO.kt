/*
 * Bundles optional texts and footer, null by default, with detail rows defaulting empty.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class CardStatusListVO(
    val icon: String? = null,
    val title: String? = null,
    val details: List<CardStatusListDetailVO> = emptyList(),
    val warning: String? = null,
    val footer: CardStatusListFooterVO? = null
)
