package br.com.daldadex.iti.multiplecard.data.dto

/** One step of the card delivery checkout list: its title, description and icon name. */
data class TrackingCheckoutItemDTO(
    val title: String,
    val description: String,
    val icon: String
)
