/*
 * Carries the three capture strings plus the origin, which sendCapture splits into the DTO and the
 * header.
 */
package com.daldadex.iti.features.wayout.domain

data class WayoutCaptureParams(
    val selfie: String,
    val documentFront: String,
    val documentBack: String,
    val requestOrigin: String
)
