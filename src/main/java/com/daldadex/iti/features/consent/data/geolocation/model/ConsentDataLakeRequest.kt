/*
 * Flat Data Lake record; coordinates are strings, has_location a boolean.
 */
package com.daldadex.iti.features.consent.data.geolocation.model

data class ConsentDataLakeRequest(
    val tag_finality: String,
    val latitude: String,
    val longitude: String,
    val status: String,
    val has_location: Boolean,
    val origin_event_type: String
)
