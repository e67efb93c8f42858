/*
 * Groups a status card's icon, title, warning and footer with its detail rows; details is a
 * non-nullable list that defaults to empty.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class CardStatusListVO(
    private val icon: String? = null,
    private val title: String? = null,
    private val details: List<CardStatusListDetailVO> = emptyList(),
    private val warning: String? = null,
    private val footer: CardStatusListFooterVO? = null
)
