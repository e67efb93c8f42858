/*
 * Looks up a Pix key through PixKeyRepository.validatePixKey. The request arrives wrapped in
 * PixKeyValidateParams and is unwrapped before the call.
 */
package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import io.reactivex.Single

class PixKeyValidateUseCase(private val repository: PixKeyRepository) {

    data class PixKeyValidateParams(val request: PixKeyValidateRequestBO)

    fun execute(params: PixKeyValidateParams): Single<PixKeyBO> = repository.validatePixKey(params.request)
}
