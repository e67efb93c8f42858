/*
 * Turns each suspend call of ChargeDetailsDataSource into a Flow of Result through makeFlowResult,
 * keeping the Pix and link paths separate and passing the sale id through unchanged.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeFlowResult
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

class ChargeDetailsRepositoryImpl(
    private val dataSource: ChargeDetailsDataSource
) : ChargeDetailsRepository {

    override fun fetchChargeDetailsLink(saleId: String): Flow<Result<ChargeDetailsLinkResponse>> {
        // The data source call sits inside the lambda given to makeFlowResult, so when it runs
        // depends on that helper rather than on this method.
        return makeFlowResult { dataSource.fetchChargeDetailsLink(saleId) }
    }

    override fun fetchChargeDetailsPix(saleId: String): Flow<Result<ChargeDetailsPixResponse>> {
        return makeFlowResult { dataSource.fetchChargeDetailsPix(saleId) }
    }
}
