/*
 * Retrofit endpoint that posts a WarningsRequest and gets back named boolean toggles.
 */
package br.com.daldadex.iti.feature.data.repository

import br.com.daldadex.iti.feature.data.request.WarningsRequest
import br.com.daldadex.iti.feature.data.response.WarningsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AttendanceWarnApi {
    @POST("attendance/warnings")
    fun fetchWarns(@Body request: WarningsRequest): Single<WarningsResponse>
}
