package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.ButtonsResponse

/**
 * Buttons keep response order here; position is copied but never used for sorting.
 */
fun List<ButtonsResponse>.mapButtons() = this.map {
    ButtonVO(
        position = it.position,
        type = ButtonVO.Type.fromKey(it.type),
        enabled = it.enabled,
        callToAction = it.callToAction.mapCallToAction()
    )
}
