package br.com.daldadex.iti.mybusiness.data.model

/**
 * A card of label/value lines with an optional description above and a highlighted final value below.
 */
data class InlineListVO(
    val icon: String? = null,
    val title: String? = null,
    val position: Int = 0,
    val description: InlineListDescriptionVO? = null,
    val items: List<InlineListItemVO> = listOf(),
    val finalValue: InlineListHighlightVO? = null
)
