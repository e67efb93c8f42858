/*
 * Waits, then loads the user's Pix keys from the repository and emits one result.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase

import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.PixKeyRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchUserPixKeysUseCase(private val repository: PixKeyRepository) {

    suspend fun fetchUserPixKeys(timeOutMillis: Long = 3000, limit: Long = Long.MAX_VALUE): Flow<UserPixKey?> = flow {
        // Each collection first pauses for timeOutMillis, 3000 ms by default, before any
        // repository call.
        delay(timeOutMillis)
        val keys = repository.fetchUserPixKeys(limit)
        // Emits null when the list is empty or no key has a non-empty keyValue.
        emit(keys.find { it.keyValue.isNotEmpty() })
    }

}
