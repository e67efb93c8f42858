package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * A card of name/value lines with an optional description above and a highlighted final value below
 * (the Pix card of a sale, the details card of a charge).
 */
data class InlineListVO(
    val icon: String? = null,
    val type: String? = null,
    val title: String? = null,
    val position: Int = 0,
    val description: InlineListDescriptionVO? = null,
    val lines: List<InlineListItemVO> = listOf(),
    val finalValue: InlineListHighlightVO? = null
)
