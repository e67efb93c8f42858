/*
 * Loads the personal-finance reload data as a flow that emits exactly one Result per collection.
 * The data comes either from a bundled asset in mock mode or from the cloud API. getPFMReload
 * wraps fetchPFMReload, turns any exception into Result.failure, and runs the work on the IO
 * dispatcher. In the network path, the shared EtagObject is set, read for the request and then
 * overwritten with the response's header.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context

import br.com.daldadex.iti.financiallife.data.api.MainLoadingCloudAPI
import br.com.daldadex.iti.financiallife.data.model.response.FinancialManagementAllResponse
import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO
import br.com.daldadex.iti.financiallife.utils.EtagObject
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getConfig
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FinancialManagementReloadRepository(
    private val cloudApi: MainLoadingCloudAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * The flow is cold, so each new collector repeats the whole fetch.
     */
    fun getPFMReload(): Flow<Result<FinancialManagementAllBO?>> = flow {
        try {
            val financialManagementAll = fetchPFMReload()
            emit(Result.success(financialManagementAll))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcherProvider.io())

    private suspend fun fetchPFMReload(): FinancialManagementAllBO? {
        return if (getMode() == "mock") {
            Gson().fromJson(
                context.readAssetFile("pfm_reload.json"
                ),
                FinancialManagementAllResponse::class.java
            ).toFinancialManagementAllBO()
        } else {

            EtagObject.setEtag(null)

            val response = cloudApi.reloadPfm(context.getConfig(), EtagObject.getEtag())
            // A missing Etag header stores null in the shared EtagObject.
            EtagObject.setEtag(response.headers().get("Etag"))
            // A null body yields Result.success(null) rather than a failure, so callers must
            // handle a null value.
            response.body()?.toFinancialManagementAllBO()
        }
    }
}
