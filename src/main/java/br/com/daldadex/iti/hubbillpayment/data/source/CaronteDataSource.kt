package br.com.daldadex.iti.hubbillpayment.data.source

import br.com.daldadex.iti.hubbillpayment.data.api.HubBillPaymentApi
import br.com.daldadex.iti.hubbillpayment.data.dto.InsightResponse

/**
 * The bill-payment hub's data from the Caronte gateway.
 */
class CaronteDataSource(private val api: HubBillPaymentApi) {
    suspend fun getInsight(): InsightResponse = api.getInsight()
}
