/*
 * Turns WayoutCaptureParams into a WayoutCaptureDTO and uploads it through WayoutRepository,
 * keeping the request origin apart as the header value.
 */
package com.daldadex.iti.features.wayout.domain

import com.daldadex.iti.common.domain.onboard.model.wayout.WayoutCaptureDTO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.wayout.data.repository.WayoutRepository
import io.reactivex.Single
import javax.inject.Inject

class SendWayoutCaptureUseCase @Inject constructor(
    private val wayoutRepository: WayoutRepository
) : UseCase<Any, Any> {

    /**
     * Casts without a check, so params must be a WayoutCaptureParams or a ClassCastException is
     * thrown.
     */
    override fun execute(params: Any): Single<Any> = sendCapture(params as WayoutCaptureParams)

    /**
     * The DTO is built positionally as selfie, front, back; reordering these arguments would
     * misassign the strings.
     */
    fun sendCapture(params: WayoutCaptureParams): Single<Any> =
        wayoutRepository.registerWayoutCapture(
            WayoutCaptureDTO(params.selfie, params.documentFront, params.documentBack),
            params.requestOrigin
        )

}
