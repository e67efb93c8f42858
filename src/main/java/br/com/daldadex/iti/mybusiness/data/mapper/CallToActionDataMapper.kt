/*
 * Converts the Gson action and call-to-action models into the VO types the screens use, copying
 * fields one to one. Optional nested lists and tracking stay null when the response has none.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.ActionVO
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.data.model.DataKeyValueVO
import br.com.daldadex.iti.mybusiness.data.model.TrackingVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.ActionResponse
import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusiness.data.remote.responses.TrackingResponse

/**
 * Each callToActionData entry becomes a DataKeyValueVO pair with the same name and value, in the
 * same order.
 */
fun mapCallToAction(response: CallToActionResponse) = CallToActionVO(
    name = response.name,
    segue = response.segue,
    tagAction = response.tagAction,
    dataKeyValues = response.callToActionData?.map { DataKeyValueVO(name = it.name, value = it.value) },
    tracking = response.tracking?.toTrackingVO()
)

/**
 * Keeps order and count: one ActionVO per response, and an empty list for an empty input.
 */
fun mapActions(actions: List<ActionResponse>) = actions.map { action ->
    ActionVO(
        name = action.name,
        type = action.type,
        segue = action.segue,
        data = action.data?.toActionDataVOs(),
        tracking = action.tracking?.toTrackingVO()
    )
}

fun List<ActionResponse.ActionDataResponse>.toActionDataVOs() = map { ActionVO.ActionDataVO(name = it.name, value = it.value) }

/**
 * Both fields are copied as they are, nulls included.
 */
fun TrackingResponse.toTrackingVO() = TrackingVO(tag = tag, token = token)

/** The value under [key] in a call to action's data, or "" when absent. */
fun List<DataKeyValueVO>?.getValue(key: String): String = this?.find { it.name == key }?.value.orEmpty()
