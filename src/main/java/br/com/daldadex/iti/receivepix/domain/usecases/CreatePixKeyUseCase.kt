/*
 * Wraps repository.createPixKey in a cold Flow: nothing is created when createPixKey() is called,
 * only once per collection.
 */
package br.com.daldadex.iti.receivepix.domain.usecases

import br.com.daldadex.iti.receivepix.domain.PixKeyRepository
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreatePixKeyUseCase (
    private val repository: PixKeyRepository
) {

    suspend fun createPixKey(): Flow<UserPixKey> = flow {
        emit(repository.createPixKey())
    }

}
