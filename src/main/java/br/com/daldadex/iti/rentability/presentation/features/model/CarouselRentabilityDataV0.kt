/*
 * Holds a carousel entry's title as an Int and its image as a String.
 */
package br.com.daldadex.iti.rentability.presentation.features.model

data class CarouselRentabilityDataV0(
    val title: Int,
    val image: String
)
