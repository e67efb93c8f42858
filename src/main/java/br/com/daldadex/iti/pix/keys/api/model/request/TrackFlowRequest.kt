/*
 * A flow step to track, optionally with the key's value and a plain-string type.
 */
package br.com.daldadex.iti.pix.keys.api.model.request

data class TrackFlowRequest(
    val step: String,
    val keyValue: String? = null,
    val keyType: String? = null
)
