/*
 * Sends a consent cancellation and exposes the outcome as a cold Flow that emits a single Result.
 * makeCancelPaymentConsent wraps fetchCancelPaymentConsent, which either parses a bundled mock
 * JSON or calls the API, and maps the reply through toBO. The work runs on the IO dispatcher from
 * DispatcherProvider, and any thrown Exception becomes a failed Result instead of reaching the
 * collector.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.data.api.CloudOpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.request.CancelConsentPayment
import br.com.daldadex.iti.openfinancepayment.data.dto.response.CancelConsentPaymentResponse
import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CancelConsentPaymentBO
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinanceCancelPaymentRepository(
    private val api: CloudOpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {
    // In the mock environment the response is read from a bundled JSON file
    private suspend fun fetchCancelPaymentConsent(
        headers: Map<String, String>,
        cancelConsentPayment: CancelConsentPayment
    ): CancelConsentPaymentBO? =
        if (isMockEnvironment()) {
            // Headers and request are ignored here, so the same file answers every call.
            Gson().fromJson(
                readMockFile(context, "cancel_consent_payment.json"),
                CancelConsentPaymentResponse::class.java
            ).toBO()
        } else {
            // A null body yields null, which the collector receives as a successful Result holding
            // null.
            api.rejectConsent(headers, cancelConsentPayment)
                .body()
                ?.toBO()
        }

    fun makeCancelPaymentConsent(
        headers: Map<String, String>,
        cancelConsentPayment: CancelConsentPayment
    ): Flow<Result<Any?>> {
        // Nothing runs until the flow is collected, and each collection sends its own request.
        return flow {
            try {
                emit(Result.success(fetchCancelPaymentConsent(headers, cancelConsentPayment)))
            } catch (e: Exception) {
                // Failures from reading or parsing the mock file and from the API call all end up
                // here.
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }
}
