/*
 * Creates a Pix key through the repository and returns the result as a single-item flow.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase

import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.PixKeyRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreatePixKeyUseCase(private val repository: PixKeyRepository) {

    suspend fun fetchPixKeys(key: String): Flow<UserPixKey> = flow {
        // Runs on each collection of the flow, not when the function is called.
        emit(repository.createPixKey(key))
    }
}
