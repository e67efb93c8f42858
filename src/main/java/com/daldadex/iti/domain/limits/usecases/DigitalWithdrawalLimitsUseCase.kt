/*
 * Hands the digital withdrawal limits request straight to LimitsRepository, with no parameters,
 * mapping or error handling of its own.
 */
package com.daldadex.iti.domain.limits.usecases

import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.domain.models.data.limits.LimitsDigitalWithdrawalResponse
import io.reactivex.Single

/** The client's digital withdrawal limits and taxes. */
class DigitalWithdrawalLimitsUseCase(private val limitsRepository: LimitsRepository) {
    fun execute(): Single<LimitsDigitalWithdrawalResponse> = limitsRepository.fetchDigitalWithdrawalLimits()
}
