/*
 * Polls for an updated balance entry a fixed number of times and emits one Result per attempt on
 * the IO dispatcher. Each pass builds the entry from a bundled asset in mock mode or from the
 * cloud API. It then wraps the entry with a flag marking the final pass and waits before the next
 * pass. A failed attempt emits Result.failure and polling continues, so later passes can still
 * succeed.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context

import br.com.daldadex.iti.financiallife.data.api.FinancialManagementCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryRefreshRequest
import br.com.daldadex.iti.financiallife.data.model.response.BalanceItemResponse
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryBaseItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryRefreshBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryUpdatedBO
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.financiallife.utils.readAssetFile
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getConfig
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import com.google.gson.Gson

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUpdatedBalanceEntryPoolingRepository(
    private val cloudApi: FinancialManagementCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    fun getUpdatedBalanceEntryFromPooling(
        balanceEntry: BalanceEntryRefreshBO,
        delayMillis: Long,
        count: Int
    ): Flow<Result<BalanceEntryUpdatedBO?>> {
        // The request is built once and reused unchanged for every poll.
        val request = balanceEntry.toRequest()
        return flow {
            // For example, count = 3 runs i = 0, 1, 2 and sets isLastEmit only when i = 2; a count
            // of zero or less emits nothing.
            repeat(count) { i ->
                val isLastEmit = i == count - 1

                try {
                    val balanceEntryUpdatedBO = getUpdatedBalanceEntry(request)
                    emit(Result.success(BalanceEntryUpdatedBO(balanceEntryUpdatedBO, isLastEmit)))
                } catch (e: Exception) {
                    // If the final attempt fails, no item with isLastEmit = true is ever emitted.
                    emit(Result.failure(e))
                }

                // The delay also follows the last attempt, so the flow completes delayMillis after
                // its final emission.
                delay(delayMillis)
            }
        }.flowOn(dispatcherProvider.io())
    }

    private suspend fun getUpdatedBalanceEntry(request: BalanceEntryRefreshRequest): BalanceEntryBaseItemBO {
        // In mock mode every poll returns the same asset content.
        return if (getMode() == "mock") {
            Gson().fromJson(
                context.readAssetFile("balance_entry_default.json"),
                BalanceItemResponse::class.java
            ).toBalanceItemBO()
        } else {
            val response = cloudApi.fetchBalanceEntry(context.getConfig(), request)
            response.toBalanceItemBO()
        }
    }
}
