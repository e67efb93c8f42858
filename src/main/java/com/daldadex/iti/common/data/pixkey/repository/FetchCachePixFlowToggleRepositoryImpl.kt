package com.daldadex.iti.common.data.pixkey.repository

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.core.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** Reads the pix flow toggle back from secure storage, under the key the toggle is kept at. */
class FetchCachePixFlowToggleRepositoryImpl(
    private val sharedPreferences: SecureStorageContract,
    private val dispatcherProvider: DispatcherProvider
) : FetchPixCacheFlowToggleRepository {

    override suspend fun fetch(): Boolean? = withContext(dispatcherProvider.io()) {
        sharedPreferences.get(PIX_TOGGLE_KEY, Boolean::class.javaObjectType)
    }

    private companion object {
        const val PIX_TOGGLE_KEY = "keyPixToggle"
    }
}
