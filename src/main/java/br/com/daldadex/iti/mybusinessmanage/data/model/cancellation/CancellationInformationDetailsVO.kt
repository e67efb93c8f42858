/*
 * One name/value line of the cancellation information card; both are required.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

data class CancellationInformationDetailsVO(
    val name: String,
    val value: String
)
