/*
 * Declares the capture upload call: a POST whose body is the WayoutCaptureDTO and whose
 * x-request-origin header carries the caller's origin, returning an untyped result that
 * WayoutRepositoryImpl wraps.
 */
package com.daldadex.iti.features.wayout.data.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.Header
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.daldadex.iti.common.domain.onboard.model.wayout.WayoutCaptureDTO

interface WayoutApi {

    @Mock
    @POST(opKey = "documentsCards")
    fun registerWayoutCapture(
        @Body wayoutCapture: WayoutCaptureDTO,
        @Header("x-request-origin") requestOrigin: String
    ): Any
}
