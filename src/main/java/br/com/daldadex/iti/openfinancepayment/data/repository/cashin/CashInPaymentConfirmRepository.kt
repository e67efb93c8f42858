/*
 * Fetches the confirmation of a cash-in payment and exposes it as a Flow that emits one Result.
 * fetchCashInConfirmation wraps initCashInConfirmation, which reads either a bundled JSON file in
 * the mock environment or the API response, then maps it to CashInPaymentConfirmBO. The work runs
 * on the IO dispatcher from DispatcherProvider.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.bo.CashInPaymentConfirmBO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInConfirmPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInPaymentConfirmResponse
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CashInPaymentConfirmRepository(
    private val api: CashInOpenFinanceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {
    /**
     * The success value is typed as Any?, so collectors must cast it back to
     * CashInPaymentConfirmBO?. The flow is cold, so each collection repeats the whole load.
     */
    suspend fun fetchCashInConfirmation(
        request: CashInConfirmPaymentRequest
    ): Flow<Result<Any?>> = flow {
        try {
            emit(Result.success(initCashInConfirmation(request)))
        } catch (exception: Exception) {
            // Any Exception from loading, parsing or mapping becomes a failure Result instead of
            // reaching the collector.
            emit(Result.failure(exception))
        }
    }.flowOn(dispatcherProvider.io())

    private suspend fun initCashInConfirmation(
        request: CashInConfirmPaymentRequest
    ): CashInPaymentConfirmBO? = if (isMockEnvironment()) {
        // In the mock environment the response comes from a bundled JSON file
        val responseBody = readMockFile(context, "cashin/cash_in_payment_confirm_response.json")
        // The request is not used on this branch, so every call returns the same confirmation.
        Gson().fromJson(
            responseBody,
            CashInPaymentConfirmResponse::class.java
        ).toBO()
    } else {
        val response = api.confirmPayment(request).body()
        // A null body gives a success Result holding null, not a failure.
        response?.toBO()
    }
}
