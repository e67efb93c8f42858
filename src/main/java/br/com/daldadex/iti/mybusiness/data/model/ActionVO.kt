package br.com.daldadex.iti.mybusiness.data.model

/**
 * An action offered on a sale (a menu entry of the selling detail).
 */
data class ActionVO(
    val name: String? = null,
    val type: String? = null,
    val segue: String? = null,
    val data: List<ActionDataVO>? = null,
    val tracking: TrackingVO? = null
) {
    data class ActionDataVO(
        val name: String? = null,
        val value: String? = null
    )
}
