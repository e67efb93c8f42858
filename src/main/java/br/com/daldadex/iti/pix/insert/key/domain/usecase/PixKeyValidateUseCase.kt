/*
 * Validates a Pix key by wrapping the request in a params holder and passing it straight to the
 * repository.
 */
package br.com.daldadex.iti.pix.insert.key.domain.usecase

import br.com.daldadex.iti.pix.insert.key.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyValidateRequestBO

class PixKeyValidateUseCase(
    private val repository: PixKeyRepository
) {

    data class PixKeyValidateParams(val pixKeyValidateParams: PixKeyValidateRequestBO)
    
    /**
     * Suspends until the repository call finishes, and any exception it throws reaches the caller
     * unchanged.
     */
    suspend fun validate(params: PixKeyValidateParams): PixKeyBO =
        repository.validatePixKey(params.pixKeyValidateParams)
}
