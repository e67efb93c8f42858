/*
 * Data-layer contract for reading the current income and proposed limit.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.domain

import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomeResponse

interface UpdateIncomeRepository {
    suspend fun fetchUpdateIncome(): UpdateIncomeResponse
}
