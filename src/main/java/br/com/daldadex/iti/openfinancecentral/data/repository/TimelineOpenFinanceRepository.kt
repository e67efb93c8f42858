/*
 * Loads payment timeline details and cancels scheduled payments, reading either the remote API or
 * bundled JSON assets depending on isMock(). Each public method returns a cold Flow that, per
 * collection, runs its private helper and emits one Result: success with the helper's value, or
 * failure carrying any Exception it threw. Details responses are mapped to a BO, while
 * cancellation returns the DTO unchanged.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment.CancelScheduledPaymentDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.TimelineDetailsDTO
import br.com.daldadex.iti.openfinancecentral.data.repository.request.CancelScheduledPaymentRequest
import br.com.daldadex.iti.openfinancecentral.data.repository.request.TimelineDetailRequest
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.TimelineDetailsBO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.isMock
import br.com.daldadex.iti.openfinancecentral.utils.extensions.readAsset
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TimelineOpenFinanceRepository(
    private val api: TimelineOpenFinanceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * flowOn moves the fetch and mapping onto the IO dispatcher, while emissions still reach the
     * collector in its own context.
     */
    fun details(paymentId: TimelineDetailRequest) = flow {
        try {
            val response = fetchDetails(paymentId)
            emit(Result.success(response))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcherProvider.io())

    /**
     * A null return is not an error here, so details emits Result.success(null).
     */
    private suspend fun fetchDetails(request: TimelineDetailRequest): TimelineDetailsBO? {
        return if (isMock()) {
            // Simulated network latency for the mock response
            delay(3000L)
            // The asset is parsed into the DTO first, so mock and network paths share the same
            // toBO mapping.
            val response = Gson().fromJson<TimelineDetailsDTO>(
                context.readAsset(MOCK_TIMELINE_DETAILS),
                object : TypeToken<TimelineDetailsDTO>() {}.type
            )
            response.toBO()
        } else {
            // A null paymentId is sent as an empty string rather than being rejected.
            val response = api.getPaymentDetails(request.paymentId.orEmpty())
            // A missing response body yields null through the safe call instead of throwing.
            response.body()?.toBO()
        }
    }

    suspend fun cancelScheduledPayment(endToEndId: String) = flow {
        try {
            val response = sendCancelRequest(endToEndId)
            emit(Result.success(response))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    /**
     * Unlike fetchDetails, the mock branch parses its asset immediately, with no simulated delay.
     */
    private suspend fun sendCancelRequest(endToEndId: String): CancelScheduledPaymentDTO? = when {
        isMock() -> {
            Gson().fromJson<CancelScheduledPaymentDTO>(
                context.readAsset(MOCK_CANCEL_SCHEDULED_PAYMENT),
                object : TypeToken<CancelScheduledPaymentDTO>() {}.type
            )
        }
        else -> api.cancelPayment(
            CancelScheduledPaymentRequest(
                endToEndId = endToEndId
            )
        ).body()
    }

    companion object {
        /**
         * Both asset paths are handed to context.readAsset.
         */
        private const val MOCK_TIMELINE_DETAILS = "timelinedefense/timelinedetails.json"
        private const val MOCK_CANCEL_SCHEDULED_PAYMENT = "timelinedefense/consent_revoke.json"
    }
}
