/*
 * Sends both detail lookups through MyBusinessApi with a one-entry map keyed "sale_id".
 * makeRequest returns the body on success and throws HttpException on an error status.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest

class ChargeDetailsNetworkDataSource(private val api: MyBusinessApi) : ChargeDetailsDataSource {

    override suspend fun fetchChargeDetailsLink(saleId: String) =
        makeRequest(api) { fetchChargeDetailLink(mapOf("sale_id" to saleId)) }

    override suspend fun fetchChargeDetailsPix(saleId: String) =
        makeRequest(api) { fetchChargeDetailPix(mapOf("sale_id" to saleId)) }
}
