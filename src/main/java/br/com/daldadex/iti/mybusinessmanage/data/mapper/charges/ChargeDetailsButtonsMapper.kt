/*
 * Builds one ButtonVO per remote button response, keeping the list order and copying position and
 * the enabled flag.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsButtonsResponse
import br.com.daldadex.iti.mybusinessmanage.data.mapper.mapCallToAction
import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import com.elrerix.core.extensions.orDefault

/**
 * A null type becomes an empty key before the fromKey lookup, and orDefault uses PRIMARY as the
 * default for that lookup. A missing call to action stays null.
 */
fun List<ChargeDetailsButtonsResponse>.toButtons() = this.map { response ->
    ButtonVO(
        position = response.position,
        type = (ButtonVO.Type.fromKey(response.type.orEmpty())).orDefault(ButtonVO.Type.PRIMARY),
        enabled = response.isEnabled,
        callToAction = response.callToAction?.mapCallToAction()
    )
}
