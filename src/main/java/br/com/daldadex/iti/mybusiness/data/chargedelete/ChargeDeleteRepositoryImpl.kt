/*
 * Wraps the data source call in makeRequestFlow: Loading first, then Success with the body. A
 * failure ends the flow.
 */
package br.com.daldadex.iti.mybusiness.data.chargedelete

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow

class ChargeDeleteRepositoryImpl(private val dataSource: ChargeDeleteDataSource) : ChargeDeleteRepository {
    override fun deleteCharge(saleId: String) = makeRequestFlow { dataSource.deleteCharge(saleId) }
}
