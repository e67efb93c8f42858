/*
 * Marks a message as read through MessageCloudApi and returns the outcome as a one-item Flow of
 * Result, computed on the IO dispatcher. In mock mode, no call is made and the flow emits success
 * with null. Otherwise the call's body is returned. The body is typed Void, so success carries no
 * data, and a thrown Exception becomes Result.failure.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.MessageCloudApi
import br.com.daldadex.iti.financiallife.data.model.request.MarkMessageAsReadRequest
import br.com.daldadex.iti.financiallife.utils.isMockMode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getTraceId
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WarningMarkAsReadRepository(
    private val cloudApi: MessageCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) {
    /**
     * The request runs only when the returned flow is collected, once for each collection.
     */
    suspend fun makeWarningAsRead(request: MarkMessageAsReadRequest): Flow<Result<Any?>> = flow {
        try {
            val resultSucess = fetchMakeWarningAsRead(request)
            emit(Result.success(resultSucess))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcherProvider.io())

    private suspend fun fetchMakeWarningAsRead(request: MarkMessageAsReadRequest): Void? {
        return if (isMockMode) {
            null
        } else {
            val traceId = context.getTraceId()
            // The trace id taken from the context is passed as the deviceId argument.
            val responseWrapper = cloudApi.markMessageAsRead(
                deviceId = traceId,
                request = request
            )
            responseWrapper.body()
        }
    }

}
