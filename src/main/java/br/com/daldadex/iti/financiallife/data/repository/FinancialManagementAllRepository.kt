/*
 * Loads the financial management summary either from a bundled JSON asset or from the cloud API,
 * maps it to the domain object and emits it once as a Result. getPFMAll runs the fetch on the IO
 * dispatcher and wraps any exception, including JSON parsing errors from the asset path, as
 * Result.failure. The API path shares the EtagObject holder. It is set to null before the request,
 * then overwritten with the response's Etag header afterwards.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.MainLoadingCloudAPI
import br.com.daldadex.iti.financiallife.data.model.response.FinancialManagementAllResponse
import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO
import br.com.daldadex.iti.financiallife.utils.EtagObject
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessToken
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FinancialManagementAllRepository(
    private val cloudApi: MainLoadingCloudAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {

    fun getPFMAll(): Flow<Result<Any?>> = flow {
        try {
            val response = fetchPFMAll()
            emit(Result.success(response))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcherProvider.io())

    private suspend fun fetchPFMAll(): FinancialManagementAllBO? {
        // In mock mode the data is read from a bundled asset instead of the API
        return if (getMode() == "mock") {
            val response = Gson().fromJson(
                context.readAssetFile("pfm_all.json"),
                FinancialManagementAllResponse::class.java
            ).toFinancialManagementAllBO()
            response
        } else {
            // Setting null here happens before getEtag is read for the request, so the value
            // stored after an earlier call is replaced first.
            EtagObject.setEtag(null)

            val response = cloudApi.fetchPfmAll(
                context.getAccessToken(),
                EtagObject.getEtag()
            )
            EtagObject.setEtag(response.headers()["Etag"])
            // A missing body maps to null, which getPFMAll still emits as Result.success because
            // no exception is thrown.
            response.body()?.toFinancialManagementAllBO()
        }
    }
}
