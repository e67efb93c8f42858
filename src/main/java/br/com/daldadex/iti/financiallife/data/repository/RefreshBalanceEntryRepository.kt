/*
 * Sends a balance entry refresh and reports only whether it succeeded. The BO is mapped to a
 * request first. A flow on the IO dispatcher then either parses a bundled mock asset or calls
 * refreshBalances with the auth token. The response is discarded, and a Unit success or the caught
 * exception is emitted as one Result.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FinancialManagementCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryRefreshRequest
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryRefreshBO
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAuthToken
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RefreshBalanceEntryRepository(
    private val cloudApi: FinancialManagementCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    fun refreshBalanceEntry(balanceEntry: BalanceEntryRefreshBO): Flow<Result<Any>> {
        // The mapping runs eagerly when refreshBalanceEntry is called, not at collection, so an
        // exception here is thrown to the caller instead of becoming a failure Result.
        val request = with(balanceEntry) { toRequest() }

        return flow {
            try {
                sendBalanceEntryRefresh(request)
                emit(Result.success(Unit))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    private suspend fun sendBalanceEntryRefresh(request: BalanceEntryRefreshRequest) {
        // Only the exact string "mock" selects the asset path, and any other mode value calls the
        // API.
        if (getMode() == "mock") {
            // Mock mode only parses a bundled asset instead of calling the API
            val mockResponse = context.readAssetFile("v1_balance_refresh.json")
            val parsedResponse = Gson().fromJson(mockResponse, Unit::class.java)
        } else {
            cloudApi.refreshBalances(context.getAuthToken(), request)
        }
    }
}
