package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * A titled card of title/value lines under the user's name (the payer's information).
 */
data class SimpleInlineListVO(
    val username: String? = null,
    val title: String? = null,
    val details: List<SimpleInlineListItemVO> = listOf()
)
