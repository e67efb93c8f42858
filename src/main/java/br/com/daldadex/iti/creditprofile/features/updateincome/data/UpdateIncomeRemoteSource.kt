/*
 * Declares the suspending network calls for the income update feature: fetching the current income
 * data and posting an update.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.data

import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomeResponse
import retrofit2.Response

interface UpdateIncomeRemoteSource {
    suspend fun fetchUpdateIncome(): UpdateIncomeResponse

    suspend fun postUpdateIncome(data: UpdateIncomePostData): Response<Void>
}
