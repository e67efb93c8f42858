package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * One line of the consolidated statement card; position is its index in the card.
 */
data class ConsolidatedStatementDetailsVO(
    val position: Int = 0,
    val isHighlighted: Boolean = false,
    val label: String? = null,
    val value: String? = null
)
