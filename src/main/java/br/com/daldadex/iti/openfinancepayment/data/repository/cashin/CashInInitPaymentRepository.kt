/*
 * Starts a cash-in payment by converting a confirmation value object into an init-payment request.
 * The request is either sent to the API or answered from a local fixture, and the outcome is
 * emitted once as a Result on the IO dispatcher. Failures during the conversion or the call become
 * Result.failure instead of propagating.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInInitPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInInitPaymentResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInConfirmationVO
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CashInInitPaymentRepository(
    private val api: CashInOpenFinanceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * The confirmation is converted inside the flow, so exceptions from the conversion are caught
     * too, and the conversion runs only on collection.
     */
    suspend fun fetchCashInInitPayment(confirmation: CashInConfirmationVO): Flow<Result<Any?>> {
        return flow {
            try {
                emit(Result.success(initCashInPayment(confirmation.toInitPaymentRequest())))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    // The mock environment reads a local JSON fixture instead of calling the API.
    private suspend fun initCashInPayment(request: CashInInitPaymentRequest): CashInInitPaymentResponse? {
        return if (isMockEnvironment()) {
            val json = readMockFile(context, "cashin/cash_in_ini_payment_response.json")
            Gson().fromJson(json, CashInInitPaymentResponse::class.java)
        } else {
            // The body may be null, and that null is still emitted as a success, so collectors
            // must check for it.
            api.initPayment(request).body()
        }
    }

}
