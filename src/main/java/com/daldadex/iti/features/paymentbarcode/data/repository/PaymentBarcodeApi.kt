/*
 * Declares the remote call that cancels a schedule: cancelSchedule posts a CancelScheduleRequest
 * under the operation key given in the annotation and returns the CancelScheduleResponse as a
 * plain value.
 */
package com.daldadex.iti.features.paymentbarcode.data.repository

import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleRequest
import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleResponse

interface PaymentBarcodeApi {
    @POST(opKey = "cancelar_agendamento")
    fun cancelSchedule(@Body request: CancelScheduleRequest): CancelScheduleResponse
}
