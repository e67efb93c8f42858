/*
 * Sends a feedback options request to the cloud API and reports the outcome as one Result emitted
 * from a cold flow. The public flow builder calls the private sender. The sender skips the network
 * when isMockMode is set and otherwise throws on an unsuccessful response, so errors reach the
 * collector as Result.failure rather than escaping the flow.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FeedBackCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.FeedBackOptionsRequest
import br.com.daldadex.iti.financiallife.utils.isMockMode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeedBackSendOptionRepository(
    private val cloudApi: FeedBackCloudApi,
    private val context: Context,
) {
    suspend fun fetchSendFeedBackOptions(request: FeedBackOptionsRequest): Flow<Result<Any?>> = flow {
        try {
            val data = sendFeedbackOptions(request)
            emit(Result.success(data))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    private suspend fun sendFeedbackOptions(
        request: FeedBackOptionsRequest
    ): Void? {

        return if (isMockMode) {
            null
        } else {
            val response = cloudApi.sendFeedback(
                deviceId = context.getAccessToken(),
                request = request
            )
            // An unsuccessful status is turned into an exception so that the catch in
            // fetchSendFeedBackOptions emits it as Result.failure with the status code in its
            // message.
            if (!response.isSuccessful) {
                throw IllegalStateException("Feedback options request failed with status ${response.code()}")
            }
            response.body()
        }
    }
}
