/*
 * Network source for charge details that calls MyBusinessApi with the sale id and picks the Pix or
 * link endpoint by method.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest

class ChargeDetailsNetworkDataSource(
    private val api: MyBusinessApi
) : ChargeDetailsDataSource {

    override suspend fun fetchChargeDetailsLink(saleId: String): ChargeDetailsLinkResponse {
        return makeSafeRequest {
            // The sale id goes out as a one-entry map keyed sale_id, the same key
            // ChargeDeleteRequest serializes; each call runs inside makeSafeRequest.
            api.fetchChargeDetailLink(mapOf("sale_id" to saleId))
        }
    }

    override suspend fun fetchChargeDetailsPix(saleId: String): ChargeDetailsPixResponse {
        return makeSafeRequest {
            api.fetchChargeDetailPix(mapOf("sale_id" to saleId))
        }
    }
}
