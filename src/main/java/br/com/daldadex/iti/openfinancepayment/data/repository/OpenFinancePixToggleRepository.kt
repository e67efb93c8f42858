/*
 * Exposes the Pix toggle as a cold Flow that emits a single Result: success holding the DTO, or
 * failure holding the caught exception. The work runs on the provider's IO dispatcher, and the
 * mock branch never touches the API.
 */
package br.com.daldadex.iti.openfinancepayment.data.repository

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.dto.pixtoggle.PixToggleDTO
import br.com.daldadex.iti.openfinancepayment.utils.getEnvironmentName
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenFinancePixToggleRepository(
    private val api: OpenFinancePaymentAPI,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * Nothing is fetched until the flow is collected, and each new collection fetches again.
     */
    fun observePixToggle(): Flow<Result<Any>> {
        return flow {
            try {
                // Errors from the fetch are emitted as a failure value instead of being thrown to
                // the collector.
                emit(Result.success(fetchPixToggle()))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.flowOn(dispatcherProvider.io())
    }

    // In the mock environment the Pix toggle is always enabled.
    private fun fetchPixToggle(): PixToggleDTO {
        return if (getEnvironmentName() == "mock") {
            PixToggleDTO(true)
        } else {
            api.fetchPixToggle()
        }
    }

}
