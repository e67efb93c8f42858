/*
 * Wraps each lookup in makeRequestFlow, which emits Loading and then Success with the data
 * source's answer. Nothing is requested until the flow is collected.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow

class ChargeDetailsRepositoryImpl(private val dataSource: ChargeDetailsDataSource) : ChargeDetailsRepository {

    override fun fetchChargeDetailsLink(saleId: String) = makeRequestFlow { dataSource.fetchChargeDetailsLink(saleId) }

    override fun fetchChargeDetailsPix(saleId: String) = makeRequestFlow { dataSource.fetchChargeDetailsPix(saleId) }
}
