package br.com.daldadex.iti.mybusiness.data.model

/**
 * A titled card of label/value lines (the payer's information).
 */
data class SimpleInlineListVO(
    val title: String? = null,
    val description: String? = null,
    val items: List<SimpleInlineListItemVO> = listOf()
)
