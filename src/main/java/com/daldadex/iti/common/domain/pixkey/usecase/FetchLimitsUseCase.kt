/*
 * Reads the account's Pix limits through PixKeyRepository.fetchLimits and returns its Single as it
 * is.
 */
package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import io.reactivex.Single

class FetchLimitsUseCase(private val repository: PixKeyRepository) {

    fun execute(): Single<LimitsResponseBO> = repository.fetchLimits()
}
