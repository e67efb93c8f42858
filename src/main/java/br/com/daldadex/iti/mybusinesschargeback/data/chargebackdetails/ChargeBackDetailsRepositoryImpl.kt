/*
 * Adapts the suspend data source to the repository's Flow contract. It hands the data-source call
 * as a block to `makeRequestFlow`, and the repository returns the Flow<Result> that
 * `makeRequestFlow` produces.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.Flow

class ChargeBackDetailsRepositoryImpl(private val dataSource: ChargeBackDetailsDataSource) : ChargeBackDetailsRepository {

    override fun fetchChargeBackDetails(saleId: String): Flow<Result<ChargeBackMainResponse>> {
        return makeRequestFlow {
            // The `saleId` argument is passed unchanged as the data source's `chargeBackId`
            // parameter.
            dataSource.fetchChargeBackDetail(saleId)
        }
    }
}
