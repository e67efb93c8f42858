/*
 * Server call that loads a contract file by name; the repository keeps only its HTML.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.data

import br.com.daldadex.iti.creditcard.features.contractconditions.remote.model.ContractConditionsResponse

interface ContractConditionsRemoteSource {
    suspend fun loadContractConditions(fileName: String): ContractConditionsResponse
}
