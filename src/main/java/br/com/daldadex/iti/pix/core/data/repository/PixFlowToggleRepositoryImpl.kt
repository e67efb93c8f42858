/*
 * Keeps the PIX flow toggle: persist writes the flag to secure storage and load reads it from the
 * API, both on the IO dispatcher.
 */
package br.com.daldadex.iti.pix.core.data.repository

import br.com.daldadex.iti.pix.core.data.dto.PixToggleDTO
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyApi
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Implementation of [PixFlowToggleRepository].
 * Uses non-suspend [SecureStorageContract.putValue] in the persist method.
 */
class PixFlowToggleRepositoryImpl(
    private val api: PixKeyApi,
    private val secureStorage: SecureStorageContract,
    private val dispatcherProvider: DispatcherProvider,
) : PixFlowToggleRepository {

    override suspend fun persist(flagState: Boolean): Boolean =
        withContext(dispatcherProvider.io()) {
            // The key is a fixed literal, so each call overwrites the same entry.
            secureStorage.putValue("keyPixToggle", flagState)
        }

    override suspend fun load(): PixToggleDTO =
        withContext(dispatcherProvider.io()) {
            // Because any Exception is caught, callers of load never see an API error and cannot
            // tell a fallback from a real true.
            try {
                api.toggleChapterDICT()
            } catch (e: Exception) {
                PixToggleDTO(true)
            }
        }
}
