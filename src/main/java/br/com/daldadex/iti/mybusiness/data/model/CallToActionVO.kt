package br.com.daldadex.iti.mybusiness.data.model

/**
 * Where a button or cell leads ([segue], a route or deep link), with its data and tracking.
 */
data class CallToActionVO(
    val name: String? = null,
    val segue: String? = null,
    val tagAction: String? = null,
    val dataKeyValues: List<DataKeyValueVO>? = null,
    val tracking: TrackingVO? = null
)
