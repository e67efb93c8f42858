/*
 * Loads a chargeback's detail over the network. It gives `makeRequest` a block that calls the API
 * and returns that block's response.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequest

class ChargeBackDetailsNetworkDataSource(private val api: MyBusinessApi) : ChargeBackDetailsDataSource{

    override suspend fun fetchChargeBackDetail(chargeBackId: String): ChargeBackMainResponse {
        return makeRequest {
            // The id goes to the API as a one-entry map under the key chargeback_id, not as a bare
            // argument.
            val map = mapOf("chargeback_id" to chargeBackId)
            api.getChargeBackDetail(map)
        }
    }
}
