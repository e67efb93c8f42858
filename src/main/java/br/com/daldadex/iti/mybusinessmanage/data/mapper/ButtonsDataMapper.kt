package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.ButtonsDetailVO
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

/** A sale detail's button as the screens' ButtonVO: a filled button when it has a background, else an outlined one. */
fun ButtonsDetailVO.toButtonVO() = ButtonVO(
    position = position,
    type = if (hasBackground) ButtonVO.Type.PRIMARY else ButtonVO.Type.SECONDARY,
    enabled = enabled,
    callToAction = callToAction
)
