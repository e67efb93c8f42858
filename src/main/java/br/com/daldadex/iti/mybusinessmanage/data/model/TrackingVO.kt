/*
 * The tag and token that a sale action carries for tracking.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class TrackingVO(
    val tag: String? = null,
    val token: String? = null
)
