/*
 * Loads Pix payment limits and delivers them as a cold Flow that emits one Result. fetchLimits
 * returns a LimitsResponseDTO from either a bundled mock JSON or the API, and makeFetchLimits runs
 * it on the IO dispatcher, turning any Exception into a failed Result.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO
import br.com.daldadex.iti.openfinancepayment.utils.isMockEnvironment
import br.com.daldadex.iti.openfinancepayment.utils.readMockFile
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinanceFetchLimitsPixRepository(
    private val api: OpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
){
    // In the mock environment the limits are read from a bundled JSON file
    private fun fetchLimits(): LimitsResponseDTO =
        if (isMockEnvironment()) {
            Gson().fromJson(
                readMockFile(context, "payment/pixGetLimitsResponse.json"),
                LimitsResponseDTO::class.java
            )
        } else {
            // This is a plain synchronous call, so it depends on the flowOn in makeFetchLimits to
            // run off the collector's thread.
            api.fetchLimits()
        }

    fun makeFetchLimits(): Flow<Result<Any>> {
        return flow {
            try {
                // The declared type of fetchLimits is non-null, so a success here carries a
                // LimitsResponseDTO rather than null.
                emit(Result.success(fetchLimits()))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }
}
