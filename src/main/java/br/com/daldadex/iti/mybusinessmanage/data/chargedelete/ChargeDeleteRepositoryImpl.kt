/*
 * Forwards a deletion to its ChargeDeleteDataSource and hands that call to makeFlowResult, so
 * callers get a Flow of Result instead of awaiting a raw value.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedelete

import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeFlowResult
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

class ChargeDeleteRepositoryImpl(
    private val dataSource: ChargeDeleteDataSource
) : ChargeDeleteRepository {
    override fun deleteCharge(saleId: String): Flow<Result<Any>> {
        return makeFlowResult { dataSource.deleteCharge(saleId) }
    }
}
