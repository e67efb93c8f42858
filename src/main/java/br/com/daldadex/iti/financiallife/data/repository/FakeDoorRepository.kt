/*
 * Sends a release-notice request through FakeDoorAPI with the user's access token and reports the
 * outcome as a Flow that emits one Result. In mock mode no request is made and the Flow still
 * reports success.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import br.com.daldadex.iti.financiallife.data.api.FakeDoorAPI
import br.com.daldadex.iti.financiallife.utils.getMode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessToken
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FakeDoorRepository(
    private val cloudApi: FakeDoorAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
){
    /**
     * Emits success wrapping Unit after the call finishes, or failure with the caught exception.
     * The work runs on the IO dispatcher.
     */
    fun getFakeDoorReleaseNotice(): Flow<Result<Any>> {
        return flow {
            try {
                val result = Result.success(sendFakeDoorRelease())
                emit(result)
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    /**
     * The API call's return value is dropped, so only a thrown exception can turn the result into
     * failure.
     */
    private suspend fun sendFakeDoorRelease() {
        if (getMode() != "mock") {
            cloudApi.receiveReleaseNotice(getAccessToken(context))
        }

    }

}
