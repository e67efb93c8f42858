/*
 * Fetches the limits home from the repository and maps its DTOs to business objects. The FAQ link
 * is wrapped in DeeplinkBO. The components, and each component's inner components, are sorted by
 * their order field before mapping.
 */
package br.com.daldadex.iti.limits.domain.usecase

import br.com.daldadex.iti.limits.data.model.LimitsHomeScreenDTO
import br.com.daldadex.iti.limits.data.model.ScreenComponent
import br.com.daldadex.iti.limits.domain.model.DeeplinkBO
import br.com.daldadex.iti.limits.domain.model.InnerScreenComponentBO
import br.com.daldadex.iti.limits.domain.model.LimitsHomeScreenBO
import br.com.daldadex.iti.limits.domain.model.ScreenComponentBO
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository

/**
 * Loads the limits home and maps it to the screen's model, components in their server order.
 */
class FetchLimitsHomeScreenUseCase(
    private val limitsRepository: LimitsRepository
) {
    suspend operator fun invoke(): LimitsHomeScreenBO = limitsRepository.fetchLimitsHomeScreen().toBO()

    private fun LimitsHomeScreenDTO.toBO() = LimitsHomeScreenBO(
        deeplinkFaq = DeeplinkBO(deeplinkFaq),
        description = description,
        info = info,
        components = options.sortedBy { it.order }.map { it.toBO() },
        title = title
    )

    private fun ScreenComponent.toBO() = ScreenComponentBO(
        buttonTitle = buttonTitle,
        description = description,
        info = info,
        innerComponents = innerComponents.sortedBy { it.order }.map {
            // Arguments are positional, so they must follow InnerScreenComponentBO's declaration
            // order: description, icon, key, order, title, new.
            InnerScreenComponentBO(it.description, it.icon, it.key, it.order, it.title, it.new)
        },
        order = order,
        title = title
    )
}
