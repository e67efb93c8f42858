/*
 * Validates a pix key through PixInsertKeyApi and converts the returned KeyDTO into the core
 * PixKeyBO.
 */
package br.com.daldadex.iti.pix.insert.key.data.repository

import br.com.daldadex.iti.pix.core.data.dto.toPixKeyBO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyValidateRequestBO

class PixKeyRepositoryImpl(private val api: PixInsertKeyApi) : PixKeyRepository {
    /**
     * Errors from the API call are not caught here; they reach the caller.
     */
    override suspend fun validatePixKey(request: PixKeyValidateRequestBO): PixKeyBO =
        api.validatePixKey(request).toPixKeyBO()
}
