/*
 * Cancels a timed cash-in transaction and reports the outcome as a one-shot Flow of Result. The
 * public method wraps the private call in a try/catch and runs it on the IO dispatcher. The
 * private call either parses a local empty fixture or sends the request to the cash-in API.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CancelTimedCashInRequest
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CashInCancelTimedTransactionRepository(
    private val api: CashInOpenFinanceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * The flow is cold, so the cancel request is sent only when a collector subscribes, once for
     * each collection.
     */
    suspend fun fetchCancelTimedTransaction(request: CancelTimedCashInRequest): Flow<Result<Any?>> {
        return flow {
            try {
                emit(Result.success(initCancelTimedTransaction(request)))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    // The mock environment reads a local JSON fixture instead of calling the API.
    private suspend fun initCancelTimedTransaction(request: CancelTimedCashInRequest): Any? {
        return if (isMockEnvironment()) {
            val json = readMockFile(context, "cashin/empty.json")
            // The fixture is parsed as Any, so its shape is never checked.
            Gson().fromJson(json, Any::class.java)
        } else {
            api.cancelTimedCashIn(request).body()
        }
    }
}
