/*
 * Adapts ContractConditionsApi to the data layer's ContractConditionsRemoteSource by turning a
 * file name into the endpoint's single query parameter.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.remote

import br.com.daldadex.iti.creditcard.features.contractconditions.data.ContractConditionsRemoteSource
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.model.ContractConditionsResponse

class ContractConditionsRemoteSourceImpl(
    private val api: ContractConditionsApi
) : ContractConditionsRemoteSource {

    /**
     * For fileName "terms" the request carries fileName=terms; any exception from the call reaches
     * the caller unchanged.
     */
    override suspend fun loadContractConditions(
        fileName: String
    ): ContractConditionsResponse = api.fetchContractConditions(mapOf("fileName" to fileName))

    companion object
}
