package br.com.daldadex.iti.limits.domain.model

/**
 * The limit cards screen of one ownership: its texts and its adjustable limits in their server order.
 */
data class LimitCardsScreenBO(
    val title: String,
    val description: String,
    val options: List<OptionBO>
)
