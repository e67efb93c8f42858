/*
 * Supplies the user's Pix keys as a cold Flow that emits one list; the delay runs in the
 * collector's coroutine, so cancelling during the wait skips the fetch.
 */
package br.com.daldadex.iti.receivepix.domain.usecases

import br.com.daldadex.iti.receivepix.domain.PixKeyRepository
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchUserPixKeysUseCase(
    private val repository: PixKeyRepository
) {

    suspend fun fetchUserPixKeys(): Flow<List<UserPixKey>> {
        return flow {
            // Waits before fetching, once per collection
            delay(3000)
            emit(repository.fetchUserPixKeys())
        }
    }

}
