/*
 * The contract the key insertion uses to validate a typed pix key.
 */
package br.com.daldadex.iti.pix.insert.key.data.repository

import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyValidateRequestBO

interface PixKeyRepository {
    suspend fun validatePixKey(request: PixKeyValidateRequestBO): PixKeyBO
}
