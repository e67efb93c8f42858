package com.daldadex.iti.common.data.timeline

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.common.domain.timeline.TimelineExtractRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The timeline service that e-mails the user's statement for a period (its path is not in the tree: a plain one). */
@CloudApi
interface TimelineExtractCloudApi {

    @POST("timeline/extract")
    @Operation(name = "send_extract")
    fun sendExtract(@Body request: TimelineExtractRequest): Single<Unit>
}
