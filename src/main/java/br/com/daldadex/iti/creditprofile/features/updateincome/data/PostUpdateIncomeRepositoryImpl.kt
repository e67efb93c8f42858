/*
 * Sends an income update through the remote source and returns the response only when its status
 * is exactly 200.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.data

import br.com.daldadex.iti.creditprofile.features.updateincome.domain.PostUpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import java.io.IOException
import retrofit2.Response

class PostUpdateIncomeRepositoryImpl(
    val remote: UpdateIncomeRemoteSource
) : PostUpdateIncomeRepository {
    override suspend fun postUpdateIncome(data: UpdateIncomePostData): Response<Void> {
        val response = remote.postUpdateIncome(data)

        // Any other code, including other 2xx codes such as 204, throws an IOException carrying
        // the HTTP reason message.
        if (response.code() != Constants.HTTP_OK)
            throw IOException("${response.message()}")

        return response
    }

    private object Constants {
        const val HTTP_OK = 200
    }
}
