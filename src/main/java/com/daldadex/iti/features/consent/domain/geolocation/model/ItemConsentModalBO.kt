/*
 * One item, held as an icon string and a text string.
 */
package com.daldadex.iti.features.consent.domain.geolocation.model

data class ItemConsentModalBO(
    val icon: String,
    val text: String
)
