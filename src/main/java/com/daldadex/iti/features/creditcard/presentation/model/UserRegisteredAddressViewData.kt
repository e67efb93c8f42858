package com.daldadex.iti.features.creditcard.presentation.model

/** The registered address as the address confirmation shows it: street line, city line and zip code. */
data class UserRegisteredAddressViewData(
    val street: String,
    val city: String,
    val zipCode: String
)
