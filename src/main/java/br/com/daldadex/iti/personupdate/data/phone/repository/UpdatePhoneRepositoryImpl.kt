/*
 * Updates the client's phones remotely and then mirrors the change into the shared client-model
 * cache. The update runs on the IO dispatcher as two ordered calls, simulate then execute. Any
 * exception becomes an error result, and a "no action" error gets its own failure. Area codes come
 * from a bundled JSON asset, parsed with the injected Gson.
 */
package br.com.daldadex.iti.personupdate.data.phone.repository

import android.content.Context

import br.com.daldadex.iti.personupdate.core.extension.toUpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.phone.UpdatePhoneApi
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNoActionError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.loadJsonFromAsset
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import com.google.gson.Gson

import io.reactivex.Single

import kotlinx.coroutines.withContext

class UpdatePhoneRepositoryImpl(
    private val updatePhoneApi: UpdatePhoneApi,
    private val dispatcherProvider: DispatcherProvider,
    private val gson: Gson
) : UpdatePhoneRepository {

    override suspend fun updatePhone(params: UpdatePhoneRepositoryParams): UpdatePersonResult<Success.PersonUpdated> {
        return withContext(dispatcherProvider.io()) {
            try {
                // Simulation must come first and both responses are ignored. If either call
                // throws, control jumps to the catch and the cache is never touched.
                updatePhoneApi.simulatePhoneUpdating(params.phones)
                updatePhoneApi.executePhoneUpdating()
                val cachedData = ClientModelCachedData.clientModel
                // The cache is updated only if it already holds a model. When it is empty nothing
                // is stored, and the next getPerson fetches from the server.
                cachedData?.let {
                    ClientModelCachedData.updateClientModel(it.copy(phones = params.phones.phones))
                }
                UpdatePersonResult.Complete(Success.PersonUpdated)
            } catch (exception: Exception) {
                // This check runs before the generic mapping, so a no-action error yields
                // Failure.NoActionFailure instead of the default conversion.
                if (exception.isNoActionError()) {
                    UpdatePersonResult.Error(Failure.NoActionFailure)
                } else {
                    exception.toUpdatePersonResult<Success.PersonUpdated>()
                }
            }
        }
    }

    override fun loadAreaCodes(context: Context): Single<AreaCodeListResponse> {
        val json = context.loadJsonFromAsset("areaCodeList.json")
        // The asset read and the Gson parse run at call time on the caller's thread, because
        // Single.just takes an already computed value. Parse errors are thrown here and never
        // reach the Single.
        return Single.just(gson.fromJson(json, AreaCodeListResponse::class.java))
    }
}
