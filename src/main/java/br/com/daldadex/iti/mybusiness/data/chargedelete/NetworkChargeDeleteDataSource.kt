/*
 * Sends the deletion through MyBusinessApi as a ChargeDeleteRequest body. makeRequest returns the
 * body on success and throws HttpException on an error status.
 */
package br.com.daldadex.iti.mybusiness.data.chargedelete

import br.com.daldadex.iti.mybusiness.data.chargedelete.remote.request.ChargeDeleteRequest
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest

class NetworkChargeDeleteDataSource(private val api: MyBusinessApi) : ChargeDeleteDataSource {
    /**
     * The lambda runs with api as its receiver, so deleteCharge here is the API's method.
     */
    override suspend fun deleteCharge(saleId: String) = makeRequest(api) { deleteCharge(ChargeDeleteRequest(saleId)) }
}
