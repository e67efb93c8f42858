/*
 * The response to an acquire claim: only the key concerned.
 */
package br.com.daldadex.iti.pix.keys.api.model.response.claim

data class AcquireResponse(val key: String)
