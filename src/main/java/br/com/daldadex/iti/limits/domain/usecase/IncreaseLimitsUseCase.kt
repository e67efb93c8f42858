package br.com.daldadex.iti.limits.domain.usecase

import br.com.daldadex.iti.limits.domain.repository.LimitsRepository

/** Registered in UseCaseModule; no screen of this part runs it. */
class IncreaseLimitsUseCase(
    private val limitsRepository: LimitsRepository
)
