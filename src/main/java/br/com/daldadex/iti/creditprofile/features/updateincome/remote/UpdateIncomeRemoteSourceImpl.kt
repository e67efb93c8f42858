/*
 * Passes both remote-source calls straight to the income API, with no mapping, retry or error
 * handling, so the API's exceptions reach the callers unchanged.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.remote

import br.com.daldadex.iti.creditprofile.features.updateincome.data.UpdateIncomeRemoteSource
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomeResponse
import retrofit2.Response

class UpdateIncomeRemoteSourceImpl(private val api: UpdateIncomeApi) : UpdateIncomeRemoteSource {
    override suspend fun fetchUpdateIncome(): UpdateIncomeResponse = api.getIncome()

    /**
     * The Response comes back as it is; its status is left for the caller to read.
     */
    override suspend fun postUpdateIncome(data: UpdateIncomePostData): Response<Void> = api.postIncome(data)
}
