/*
 * Sends a list of balance-entry display choices to the account-visualization endpoint and returns
 * the outcome as a one-item Flow of Result. setStateBalanceEntry wraps callAccountVisualization in
 * a flow that runs on the IO dispatcher, and it turns any thrown Exception into Result.failure. In
 * mock mode, the response comes from a bundled asset instead of the network. Both paths map the
 * response data to FeedBackConsentBO, or to null when there is no data.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FinancialManagementCloudApi
import br.com.daldadex.iti.financiallife.data.model.response.FeedBackConsentResponse
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDisplayBO
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getTraceId
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetStateBalanceEntryRepository(
    private val cloudApi: FinancialManagementCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {
    /**
     * The flow is cold, so the request runs once per collection. A success Result can still hold
     * null.
     */
    fun setStateBalanceEntry(balanceEntryDisplayBO: List<BalanceEntryDisplayBO>): Flow<Result<Any?>> =
        flow {
            try {
                val resultSucess = callAccountVisualization(balanceEntryDisplayBO)
                emit(Result.success(resultSucess))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())

    private suspend fun callAccountVisualization(balanceEntryDisplayBO: List<BalanceEntryDisplayBO>): FeedBackConsentBO? {
        // The comparison is exact and case-sensitive, so any other mode takes the network path.
        return if (getMode() == "mock") {
            val json = context.readAssetFile("account_visualization.json")
            // The asset is parsed into the same response type the API returns, so both branches
            // use the same mapping.
            val response = Gson().fromJson(json, FeedBackConsentResponse::class.java)
            response.data?.toFeedBackConsentBO()
        } else {
            val traceId = context.getTraceId()
            val request = balanceEntryDisplayBO.map { it.toRequest() }
            val response = cloudApi.fetchAccountVisualization(traceId, request)
            response.data?.toFeedBackConsentBO()
        }
    }
}
