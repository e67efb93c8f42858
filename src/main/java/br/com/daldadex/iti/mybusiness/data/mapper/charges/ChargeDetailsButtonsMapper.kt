/*
 * Maps each button response, in order, into a ButtonVO, resolving its type through
 * ButtonVO.Type.fromValue with PRIMARY given to orDefault, and mapping callToAction with
 * mapCallToAction only when present, otherwise leaving it null.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsButtonsResponse
import br.com.daldadex.iti.mybusiness.data.mapper.mapCallToAction
import br.com.daldadex.iti.mybusiness.data.model.ButtonVO
import com.elrerix.core.extensions.orDefault

fun List<ChargeDetailsButtonsResponse>.toButtons() = map { response ->
    ButtonVO(
        position = response.position,
        type = ButtonVO.Type.fromValue(response.type).orDefault(ButtonVO.Type.PRIMARY),
        isEnabled = response.isEnabled,
        callToAction = response.callToAction?.let { mapCallToAction(it) }
    )
}
