/*
 * Network-backed deletion: wraps the sale id in a ChargeDeleteRequest body, sends it through
 * MyBusinessApi.deleteCharge inside makeSafeRequest, and returns whatever that helper yields,
 * typed as Any.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedelete

import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.remote.request.ChargeDeleteRequest
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest

class NetworkChargeDeleteDataSource(
    private val api: MyBusinessApi
) : ChargeDeleteDataSource {
    override suspend fun deleteCharge(saleId: String): Any {
        return makeSafeRequest {
            api.deleteCharge(
                ChargeDeleteRequest(saleId)
            )
        }
    }
}
