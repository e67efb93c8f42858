/*
 * Sends a statement request by passing it to TimelineExtractCloudApi. The Single<Unit> only
 * signals whether the call succeeded, and any error passes through to the caller.
 */
package com.daldadex.iti.common.data.timeline

import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository
import com.daldadex.iti.common.domain.timeline.TimelineExtractRequest
import io.reactivex.Single

class TimelineExtractRepositoryImpl(
    private val timelineExtractCloudApi: TimelineExtractCloudApi
) : TimelineExtractRepository {

    override fun sendExtract(request: TimelineExtractRequest): Single<Unit> =
        timelineExtractCloudApi.sendExtract(request)
}
