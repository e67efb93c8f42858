/*
 * Turns action responses into position-ordered ActionVO lists, converting data and tracking only
 * when present.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.TypeAction
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.ActionResponse

/**
 * Stable sort: actions with equal positions keep response order; each type must be a name
 * TypeAction.valueOf accepts.
 */
fun List<ActionResponse>.mapActions() = this.sortedBy { it.position }.map {
	ActionVO(
		id = it.id,
		type = TypeAction.valueOf(it.type),
		name = it.name,
		position = it.position,
		data = it.data?.mapActionData(),
		tracking = it.tracking?.mapTracking()
	)
}

fun List<ActionResponse.ActionDataResponse>.mapActionData() = this.map {
	ActionVO.ActionDataVO(
		name = it.name,
		value = it.value
	)
}
