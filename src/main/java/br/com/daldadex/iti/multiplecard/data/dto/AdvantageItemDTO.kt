package br.com.daldadex.iti.multiplecard.data.dto

/** The advantages a card screen lists, one row each. */
data class AdvantageItemDTO(
    val advantages: List<Advantage>
) {
    data class Advantage(
        val icon: String,
        val title: String,
        val description: String
    )
}
