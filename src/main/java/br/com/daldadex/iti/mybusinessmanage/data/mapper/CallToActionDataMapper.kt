/*
 * Copies call-to-action and tracking responses field for field into their view objects, for use by
 * the button and action mappers.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.TrackingVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.TrackingResponse

fun CallToActionResponse.mapCallToAction() = CallToActionVO(
    name = name,
    segue = segue,
    tagAction = tagAction
)

/**
 * A null receiver yields null, so callers may pass optional tracking directly.
 */
fun TrackingResponse?.mapTracking() = this?.let {
    TrackingVO(
        tag = it.tag,
        token = it.token
    )
}
