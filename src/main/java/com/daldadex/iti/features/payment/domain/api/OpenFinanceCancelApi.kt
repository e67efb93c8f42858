/*
 * Declares a Retrofit service whose suspending cancelSchedule POSTs an
 * OpenFinanceCancelScheduleRequest body to the relative path opbpcbff and returns the deserialized
 * cancel response.
 */
package com.daldadex.iti.features.payment.domain.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import com.daldadex.iti.features.payment.data.model.OpenFinanceCancelScheduleRequest
import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse

import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi
interface OpenFinanceCancelApi {

    @Operation("cancel_payment")
    @POST("opbpcbff")
    suspend fun cancelSchedule(
        @Body request: OpenFinanceCancelScheduleRequest
    ): OpenFinanceCancelScheduleResponse

    companion object
}
