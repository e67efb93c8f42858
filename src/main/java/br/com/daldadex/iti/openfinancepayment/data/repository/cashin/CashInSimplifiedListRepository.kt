/*
 * Loads the cash-in simplified list and exposes it as a Flow that emits one Result, produced on
 * the IO dispatcher. getCashInSimplifiedList parses a bundled JSON file in the mock environment
 * and otherwise calls the API. Both branches map the response to CashInSimplifiedListVO.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInSimplifiedListResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CashInSimplifiedListRepository(
    private val api: CashInOpenFinanceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {
    /**
     * Collectors receive Any? and must cast a success value to CashInSimplifiedListVO?. Each
     * collection triggers a new load.
     */
    suspend fun fetchCashInSimplifiedList(): Flow<Result<Any?>> = flow {
        try {
            emit(Result.success(getCashInSimplifiedList()))
        } catch (exception: Exception) {
            // Failures from the file read, Gson parsing or the API call are emitted as a failure
            // Result rather than thrown.
            emit(Result.failure(exception))
        }
    }.flowOn(dispatcherProvider.io())

    private suspend fun getCashInSimplifiedList(): CashInSimplifiedListVO? = if (isMockEnvironment()) {
        // In the mock environment the response comes from a bundled JSON file
        val responseBody = readMockFile(context, "cashin/simplified_list.json")
        Gson().fromJson(
            responseBody,
            CashInSimplifiedListResponse::class.java
        ).toVO()
    } else {
        val response = api.fetchSimplifiedList().body()
        // A null body yields success(null).
        response?.toVO()
    }
}
