/*
 * Reads a card's password in two steps, keyed by card id.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardPasswordBO
import io.reactivex.Single

/** Simulates the password query for the card, then reads the password. */
class PrepaidGetCardPasswordUseCase(
    private val repository: PrepaidRepository,
    private val simulateGetCardPasswordUseCase: PrepaidSimulateGetCardPasswordUseCase
) : UseCase<PrepaidCardPasswordBO, Long> {
    /**
     * The id only reaches the simulation. getPassword takes no argument and runs once the
     * simulation emits, so a simulation error is returned instead of a password.
     */
    override fun execute(params: Long): Single<PrepaidCardPasswordBO> =
        simulateGetCardPasswordUseCase.execute(params).flatMap { repository.getPassword() }
}
