/*
 * Returns only the HTML field of the remote response for the given file name. Remote failures
 * propagate unchanged.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.data

import br.com.daldadex.iti.creditcard.features.contractconditions.domain.ContractConditionsRepository

class ContractConditionsRepositoryImpl(
    private val remote: ContractConditionsRemoteSource
) : ContractConditionsRepository {
    override suspend fun getHtmlFile(fileName: String): String = remote.loadContractConditions(fileName).htmlFile
}
