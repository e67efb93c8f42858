/*
 * Posts the user's free-text feedback through FeedBackCloudApi and reports the outcome as a Flow
 * that emits one Result. A non-2xx status is turned into an exception, so the caller sees it as a
 * failure. In mock mode nothing is sent and the result is success(null).
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FeedBackCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.FeedBackSendOpenField
import br.com.daldadex.iti.financiallife.utils.isMockMode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class FeedBackSendOpenFieldRepository(
    private val cloudApi: FeedBackCloudApi,
    private val context: Context
) {
    /**
     * There is no flowOn here, so the request runs in the collecting coroutine's context.
     */
    suspend fun sendFeedBackOpenField(field: FeedBackSendOpenField): Flow<Result<Any?>> {
        return flow {
            try {
                val result = Result.success(postFeedBackOpenField(field))
                emit(result)
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Returns null in mock mode, otherwise the Void body, which carries no data, so success always
     * wraps null.
     */
    private suspend fun postFeedBackOpenField(field: FeedBackSendOpenField): Void? {
        return if (isMockMode) {
            null
        } else {
            val response: Response<Void> = cloudApi.sendFeedbackExtra(getAccessToken(context), field)
            // Without this check Retrofit would return a non-2xx response normally; for example, a
            // 500 status becomes an IllegalStateException that the flow emits as failure.
            if (!response.isSuccessful) {
                throw IllegalStateException("Feedback open field request failed with status ${response.code()}")
            }
            response.body()
        }
    }

}
