/*
 * Pairs a document type with an authorization flag; neither may be null.
 */
package com.daldadex.iti.features.consent.data.positive.model

data class PositiveRegistryRequest(
    val documentType: String,
    val isAuthorized: Boolean
)
