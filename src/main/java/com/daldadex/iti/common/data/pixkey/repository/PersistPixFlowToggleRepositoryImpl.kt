/*
 * Writes the Pix flow toggle to secure storage on the IO dispatcher. persist suspends the caller
 * until the save has run, without blocking the caller's thread.
 */
package com.daldadex.iti.common.data.pixkey.repository

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository
import com.daldadex.iti.core.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** Keeps the Pix flow toggle in secure storage, under the key [FetchCachePixFlowToggleRepositoryImpl] reads. */
class PersistPixFlowToggleRepositoryImpl(
    private val sharedPreferences: SecureStorageContract,
    private val dispatcherProvider: DispatcherProvider
) : PersistPixFlowToggleRepository {

    override suspend fun persist(isPixFlow: Boolean) {
        withContext(dispatcherProvider.io()) {
            sharedPreferences.save(PIX_TOGGLE_KEY, isPixFlow)
        }
    }

    private companion object {
        /**
         * Must equal the key that FetchCachePixFlowToggleRepositoryImpl reads; otherwise the two
         * classes would use different entries.
         */
        const val PIX_TOGGLE_KEY = "keyPixToggle"
    }
}
