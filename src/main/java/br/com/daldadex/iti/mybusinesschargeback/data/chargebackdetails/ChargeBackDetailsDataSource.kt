/*
 * Declares one suspend call that loads a chargeback's detail response by its id.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse

interface ChargeBackDetailsDataSource {
    suspend fun fetchChargeBackDetail(chargeBackId: String): ChargeBackMainResponse
}
