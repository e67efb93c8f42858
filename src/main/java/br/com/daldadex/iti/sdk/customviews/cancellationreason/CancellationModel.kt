/*
 * Holds one cancellation reason as an id, a code and a displayed description.
 */
package br.com.daldadex.iti.sdk.customviews.cancellationreason

data class CancellationModel(
    val id: Int,
    val code: String,
    val description: String
)
