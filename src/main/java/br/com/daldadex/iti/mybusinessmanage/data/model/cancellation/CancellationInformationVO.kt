package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

/**
 * The information card of the cancellation confirm screen, with its detail lines and final value.
 */
data class CancellationInformationVO(
    val type: String,
    val title: String,
    val icon: String,
    val content: String,
    val information: List<CancellationInformationDetailsVO>,
    val finalValue: CancellationFinalValueVO?
)
