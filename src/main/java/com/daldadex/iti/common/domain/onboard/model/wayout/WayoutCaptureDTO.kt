package com.daldadex.iti.common.domain.onboard.model.wayout

/** The three way-out pictures as they are sent: each one a Base64 image. */
data class WayoutCaptureDTO(
    val selfie: String,
    val documentFront: String,
    val documentBack: String
)
