/*
 * Data-layer contract for sending an edited income and limit. It returns Retrofit's raw Response
 * with no body.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.domain

import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import retrofit2.Response

interface PostUpdateIncomeRepository {
    suspend fun postUpdateIncome(data: UpdateIncomePostData): Response<Void>
}
