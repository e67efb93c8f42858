/*
 * Turns the make-payment consent call into a cold Flow of one Result, reading the response from a
 * bundled JSON file or from the API. makePayment runs the flow body on the IO dispatcher and
 * catches errors, and requestMakePayment picks the source.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.utils.getEnvironmentName
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinanceMakePaymentRepository(
    private val api: OpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request. One
     * Result is emitted: success with the DTO, which may be null, or failure with the caught
     * exception.
     */
    fun makePayment(makePaymentConsentRequest: MakePaymentConsentRequest): Flow<Result<Any?>> {
        return flow {
            try {
                emit(Result.success(requestMakePayment(makePaymentConsentRequest)))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    private fun requestMakePayment(makePaymentConsentRequest: MakePaymentConsentRequest): MakePaymentConsentDTO? {
        // Only the exact name "mock" selects the file; any other value calls the API.
        return if (getEnvironmentName() == "mock") {
            Gson().fromJson(
                readMockFile(context, "payment/make_payment_response.json"),
                MakePaymentConsentDTO::class.java
            )
        } else {
            api.makePaymentConsent(
                request = makePaymentConsentRequest
            )
        }
    }
}
