/*
 * The repository contract exposes a chargeback's detail as a Flow of Result values rather than a
 * direct suspend return.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeBackDetailsRepository {
    fun fetchChargeBackDetails(saleId: String): Flow<Result<ChargeBackMainResponse>>
}
