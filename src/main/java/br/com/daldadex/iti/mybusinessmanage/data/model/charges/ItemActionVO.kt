package br.com.daldadex.iti.mybusinessmanage.data.model.charges

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.TrackingVO

/**
 * An action of a charge in the charges timeline (delete, …); the type gives its colours.
 */
data class ItemActionVO(
    val id: String? = null,
    val type: Type = Type.DEFAULT,
    val title: String? = null,
    val data: List<ActionVO.ActionDataVO>? = null,
    val tracking: TrackingVO? = null
) {
    enum class Type(val backgroundColor: Int, val textColor: Int) {
        DELETE(R.color.iti_c_red, R.color.iti_c_white),
        DEFAULT(R.color.iti_c_white, R.color.iti_c_black);
    }
}
