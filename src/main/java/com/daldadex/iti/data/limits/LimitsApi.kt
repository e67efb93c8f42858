package com.daldadex.iti.data.limits

import com.daldadex.iti.domain.models.data.limits.LimitsDigitalWithdrawalResponse
import com.daldadex.iti.domain.models.data.limits.LimitsRequest
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The limits service; its paths are not in the first commit, so plain ones are named here. */
interface LimitsApi {
    @POST("limits")
    fun fetchLimits(@Body request: LimitsRequest): Single<List<LimitsResponse>>

    @GET("limits/digital-withdrawal")
    fun fetchDigitalWithdrawalLimits(): Single<LimitsDigitalWithdrawalResponse>
}
