/*
 * Fulfils WayoutRepository by passing the WayoutApi call to TetrisInterceptor.intercept with
 * readTimeout off, which gives back the Single that callers subscribe to.
 */
package com.daldadex.iti.features.wayout.data.repository

import com.daldadex.iti.common.domain.onboard.model.wayout.WayoutCaptureDTO
import com.daldadex.iti.core.base.TetrisInterceptor
import io.reactivex.Single

class WayoutRepositoryImpl(
    val api: WayoutApi
): WayoutRepository {

    override fun registerWayoutCapture(wayoutCapture: WayoutCaptureDTO, requestOrigin: String): Single<Any> =
        TetrisInterceptor.intercept(readTimeout = false) {
            api.registerWayoutCapture(wayoutCapture, requestOrigin)
        }

}
