package br.com.daldadex.iti.limits.domain.usecase

import br.com.daldadex.iti.limits.domain.repository.LimitsRepository

/** Registered in UseCaseModule for LimitsCardsViewModel; no screen of this part runs it. */
class FetchLimitCardsScreenUseCase(
    private val limitsRepository: LimitsRepository
)
