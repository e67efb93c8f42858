/*
 * Result settings: whether to start for a result, plus optional request and result codes.
 */
package br.com.daldadex.iti.sdk.customviews.error

data class GenericErrorActivityConfigResultDTO(
    val startForResult: Boolean = false,
    val requestCode: Int? = null,
    val resultCode: Int? = null
)
