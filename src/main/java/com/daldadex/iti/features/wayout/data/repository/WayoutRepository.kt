/*
 * Hides the capture upload behind a Single, so the use case never calls WayoutApi directly.
 */
package com.daldadex.iti.features.wayout.data.repository

import com.daldadex.iti.common.domain.onboard.model.wayout.WayoutCaptureDTO
import io.reactivex.Single

interface WayoutRepository {

    fun registerWayoutCapture(wayoutCapture: WayoutCaptureDTO, requestOrigin: String): Single<Any>

}
