package br.com.daldadex.iti.limits.domain.usecase

import br.com.daldadex.iti.limits.data.model.LimitCardsScreenDTO
import br.com.daldadex.iti.limits.data.model.OptionDTO
import br.com.daldadex.iti.limits.domain.model.LimitCardsScreenBO
import br.com.daldadex.iti.limits.domain.model.LimitTypeBO
import br.com.daldadex.iti.limits.domain.model.OptionBO
import br.com.daldadex.iti.limits.domain.model.PagesBO
import br.com.daldadex.iti.limits.domain.model.PeriodBO
import br.com.daldadex.iti.limits.domain.model.ValuesBO
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository

/**
 * Loads the limit cards of one ownership and maps them to the screen's model, options in their server order.
 */
class FetchLimitCardsScreenUseCase(
    private val limitsRepository: LimitsRepository
) {
    suspend operator fun invoke(ownership: String): LimitCardsScreenBO =
        limitsRepository.fetchLimitCardsScreen(ownership).toBO()

    private fun LimitCardsScreenDTO.toBO() = LimitCardsScreenBO(
        title = title,
        description = description,
        options = options.sortedBy { it.order }.map { it.toBO() }
    )

    // The period is the PeriodBO's name (DAY or NIGHT); any other value fails the load.
    private fun OptionDTO.toBO() = OptionBO(
        order = order,
        icon = icon,
        name = name,
        timeRange = timeRange,
        values = ValuesBO(currentLimit, minLimit, maxLimit),
        hasPendingUpdate = hasPendingUpdate,
        typeTitularity = typeTitularity,
        limitType = LimitTypeBO(limitType),
        period = PeriodBO.valueOf(period),
        pages = PagesBO(
            pages.buttonLabel,
            pages.greaterThanMaxFeedback,
            pages.initialFeedback,
            pages.lessThanMinFeedback,
            pages.title
        )
    )
}
