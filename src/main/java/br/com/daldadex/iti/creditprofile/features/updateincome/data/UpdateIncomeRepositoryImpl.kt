/*
 * Reads income data by delegating straight to the remote source, with no caching or status check,
 * so any exception from the source reaches the caller unchanged.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.data

import br.com.daldadex.iti.creditprofile.features.updateincome.domain.UpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomeResponse

class UpdateIncomeRepositoryImpl(
    val remote: UpdateIncomeRemoteSource
) : UpdateIncomeRepository {
    override suspend fun fetchUpdateIncome(): UpdateIncomeResponse {
        return remote.fetchUpdateIncome()
    }
}
