/*
 * Sends a payment consent simulation and exposes the outcome as a cold Flow of one Result running
 * on the IO dispatcher. In the "mock" environment the response is parsed from a JSON file as a
 * plain Any; otherwise the API's return value is passed on unchanged. Any exception becomes a
 * failure Result.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.request.SimulatePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.utils.getEnvironmentName
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinancePaymentSimulaRepository(
    private val api: OpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    fun makeSimulaPayment(simulatePaymentConsentRequest: SimulatePaymentConsentRequest): Flow<Result<Any?>> {
        return flow {
            try {
                emit(Result.success(requestSimulaPayment(simulatePaymentConsentRequest)))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    private fun requestSimulaPayment(paymentConsent: SimulatePaymentConsentRequest): Any? {
        return if (getEnvironmentName() == "mock") {
            // Parsing into Any::class.java leaves Gson to build generic structures, so the emitted
            // value is not a typed model.
            Gson().fromJson(
                readMockFile(context, "payment/empty_response.json"),
                Any::class.java
            )
        } else {
            api.simulatePaymentConsent(
                request = paymentConsent
            )
        }
    }
}
