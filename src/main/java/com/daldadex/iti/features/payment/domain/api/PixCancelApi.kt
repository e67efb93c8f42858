/*
 * Declares a blocking, non-suspend PUT call that sends a CancelPixScheduleRequest under the
 * operation key pix_cancel_schedule and returns a PerformTransactionResponse, using the SDK
 * endpoint annotations instead of Retrofit's.
 */
package com.daldadex.iti.features.payment.domain.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.PUT

import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse

interface PixCancelApi {
    @Mock
    @PUT(opKey = "pix_cancel_schedule")
    fun cancelPixSchedule(
        @Body request: CancelPixScheduleRequest
    ): PerformTransactionResponse
}
