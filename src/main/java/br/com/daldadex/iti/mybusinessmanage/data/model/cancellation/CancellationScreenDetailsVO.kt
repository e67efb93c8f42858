/*
 * A required name/value pair of the cancellation screen's details.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

data class CancellationScreenDetailsVO(
    val name: String,
    val value: String
)
