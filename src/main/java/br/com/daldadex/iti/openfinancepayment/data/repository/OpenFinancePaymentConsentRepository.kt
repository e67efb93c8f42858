/*
 * Fetches a payment consent simulation as a cold Flow of one Result and maps the returned DTO into
 * a PaymentConsentBO. paymentConsent runs fetchPayment on the IO dispatcher and turns any thrown
 * Exception into a failure Result. fetchPayment chooses between a bundled mock JSON file and the
 * cloud API by the environment name.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.CloudOpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.PaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.PaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PaymentConsentBO
import br.com.daldadex.iti.openfinancepayment.utils.getEnvironmentName
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinancePaymentConsentRepository(
    private val api: CloudOpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    fun paymentConsent(
        paymentHeaders: Map<String, String>,
        paymentRequest: PaymentConsentRequest
    ): Flow<Result<Any?>> {
        return flow {
            try {
                val data = fetchPayment(paymentHeaders, paymentRequest)
                emit(Result.success(data))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    private suspend fun fetchPayment(
        paymentHeaders: Map<String, String>,
        paymentRequest: PaymentConsentRequest
    ): PaymentConsentBO? {
        // Both branches convert with toPaymentConsentBO, so callers get the same type whether the
        // data comes from the mock file or the network.
        return if (getEnvironmentName() == "mock") {
            Gson().fromJson(
                readMockFile(context, "payment/payment_consent_mock.json"),
                PaymentConsentDTO::class.java
            ).toPaymentConsentBO()
        } else {
            // The caller's headers are passed through unchanged. When body() is null the flow
            // emits a success holding null, not a failure.
            api.simulateConsent(
                headers = paymentHeaders,
                request = paymentRequest
            ).body()?.toPaymentConsentBO()
        }
    }
}
