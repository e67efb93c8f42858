/*
 * Wraps two remote calls in flows that each emit a single Result: a Pix account info lookup and a
 * Pix toggle fetch. fetchPixAccountInfo delegates to getPixAccountInfo, which parses a bundled
 * JSON asset when isMockMode is set and otherwise sends the request with the context's auth token.
 * Exceptions from either call are turned into a failure Result instead of reaching the collector.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.ItauAPI
import br.com.daldadex.iti.financiallife.data.api.MessageCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.PixNegativeInsightRequest
import br.com.daldadex.iti.financiallife.data.model.response.PixAccountInfoResponse
import br.com.daldadex.iti.financiallife.utils.isMockMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAuthToken
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PixAccountInfoRepository(
    private val cloudApi: MessageCloudApi,
    private val openFinanceAPI: ItauAPI,
    private val context: Context
) {

    /**
     * The flow is cold, so the lookup runs only when it is collected and is repeated on each
     * collection.
     */
    suspend fun fetchPixAccountInfo(request: PixNegativeInsightRequest): Flow<Result<Any?>> = flow {
        try {
            val result = getPixAccountInfo(request)
            emit(Result.success(result))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    /**
     * The return type is nullable, so a success Result from fetchPixAccountInfo can carry null.
     */
    private suspend fun getPixAccountInfo(request: PixNegativeInsightRequest): PixAccountInfoResponse? {
        return if (isMockMode) {
            // Mock mode serves the response from a bundled asset
            val mockResponse = context.readAssetFile("pix_account.json")
            val parsedResponse = Gson().fromJson(mockResponse, PixAccountInfoResponse::class.java)
            parsedResponse
        } else {
            cloudApi.fetchPixMessage(context.getAuthToken(), request).body()
        }
    }

    /**
     * This call has no mock branch, so it always goes to openFinanceAPI, and it runs in the
     * collector's context because there is no flowOn.
     */
    suspend fun getPixToggle(): Flow<Result<Any?>> = flow {
        try {
            val result = openFinanceAPI.fetchPixToggle()
            emit(Result.success(result))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}
