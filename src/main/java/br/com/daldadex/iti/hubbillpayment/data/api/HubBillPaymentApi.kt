package br.com.daldadex.iti.hubbillpayment.data.api

import br.com.daldadex.iti.hubbillpayment.data.dto.InsightResponse
import retrofit2.http.GET

/**
 * The bill-payment hub's service on the Caronte gateway.
 */
interface HubBillPaymentApi {

    @GET("bill-payment/hub/insight")
    suspend fun getInsight(): InsightResponse
}
