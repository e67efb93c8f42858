/*
 * Loads the combined balance and turns it into an AggregateBalanceBO, delivered as a Flow that
 * emits one Result. In mock mode the response comes from a bundled JSON asset. Otherwise it comes
 * from the cloud API, which is sent the ETag kept in EtagObject. That shared ETag is then replaced
 * by the one the response returns.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FinancialManagementCloudApi
import br.com.daldadex.iti.financiallife.data.model.response.AggregateBalanceResponse
import br.com.daldadex.iti.financiallife.domain.model.AggregateBalanceBO
import br.com.daldadex.iti.financiallife.utils.EtagObject
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessToken
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class AggregateBalanceAllRepository(
    private val cloudApi: FinancialManagementCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {
    /**
     * Emits one Result: success holds the BO or null, and any exception from the fetch becomes a
     * failure instead of being thrown. The flowOn call moves the asset read or network call onto
     * the IO dispatcher.
     */
    fun getBalanceAll(): Flow<Result<Any?>> {
        return flow {
            try {
                val result = Result.success(fetchBalanceAll())
                emit(result)
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    /**
     * Returns null when the API response has no body, for example on a non-2xx status, since
     * Retrofit gives no body then.
     */
    private suspend fun fetchBalanceAll(): AggregateBalanceBO? {
        return if (getMode() == "mock") {
            // Mock mode reads the response from a bundled asset
            val json = context.readAssetFile("balance_all_response.json")
            Gson().fromJson(json, AggregateBalanceResponse::class.java).toAggregateBalanceBO()
        } else {
            val response: Response<AggregateBalanceResponse> = cloudApi.fetchAllBalances(getAccessToken(context), EtagObject.getEtag())
            // The header is stored even when it is absent, so the saved ETag can become null for
            // the next call.
            EtagObject.setEtag(response.headers()["Etag"])
            response.body()?.toAggregateBalanceBO()
        }
    }
}
