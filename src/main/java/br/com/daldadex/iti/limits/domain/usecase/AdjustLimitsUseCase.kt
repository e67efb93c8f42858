/*
 * Turns the user's chosen limit into the repository's change request and returns the completion
 * screen the repository gives. Any exception from the repository reaches the caller unchanged.
 */
package br.com.daldadex.iti.limits.domain.usecase

import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository

/**
 * Sends the limit the user chose and gives the completion screen.
 */
class AdjustLimitsUseCase(
    private val limitsRepository: LimitsRepository
) {
    /**
     * `ownershipType` becomes `ownership` and `requestedLimit` becomes `limit`; `type` and
     * `period` pass through as they are.
     */
    suspend operator fun invoke(selectedLimit: SelectedLimitBO): CompletionScreenBO =
        limitsRepository.adjustLimit(
            ChangeLimitBO(
                type = selectedLimit.type,
                period = selectedLimit.period,
                ownership = selectedLimit.ownershipType,
                limit = selectedLimit.requestedLimit
            )
        )
}
