/*
 * Locks a card for now by passing its id to the repository's blockCard call through the shared
 * UseCase interface, with the result returned as is.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidTemporaryLockCardUseCase(
    private val repository: PrepaidRepository
) : UseCase<Any, Long> {
    override fun execute(params: Long): Single<Any> = repository.blockCard(params)
}
