/*
 * Hands a card id to the repository's simulateGetPassword call through the shared UseCase
 * interface and returns its Single unchanged.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidSimulateGetCardPasswordUseCase(
    private val repository: PrepaidRepository
) : UseCase<Any, Long> {
    override fun execute(params: Long): Single<Any> = repository.simulateGetPassword(params)
}
