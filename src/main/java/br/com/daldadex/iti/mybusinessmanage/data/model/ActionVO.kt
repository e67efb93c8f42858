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
    ) {
        /** The names under which an action's data items come. */
        enum class NameData(val type: String) {
            STATEMENT_ID("statement_id"),
            CHECKED("checked"),
            DESCRIPTION("description")
        }
    }

    /** The value of the data item named [name], if the action has one. */
    fun findData(name: String): String? = data?.firstOrNull { it.name == name }?.value
}
