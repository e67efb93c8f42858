/*
 * Tracking tag and token, filled from TrackingResponse by toTrackingVO; both may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class TrackingVO(
    val tag: String? = null,
    val token: String? = null
)
