/*
 * Contract for sending a timeline extract request.
 */
package com.daldadex.iti.common.domain.timeline

import io.reactivex.Single

interface TimelineExtractRepository {

    fun sendExtract(request: TimelineExtractRequest): Single<Unit>

}
