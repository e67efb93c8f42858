package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * An action offered on a sale (a menu entry of the selling detail).
 */
data class ActionVO(
    val id: String? = null,
    val type: TypeAction,
    val name: String? = null,
    val position: Int = 0,
    val data: List<ActionDataVO>? = null,
    val tracking: TrackingVO? = null
) {
    data class ActionDataVO(
        val name: String? = null,
        val value: String? = null
    )
}
