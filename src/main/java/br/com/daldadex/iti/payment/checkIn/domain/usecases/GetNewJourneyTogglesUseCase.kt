package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.domain.repository.ToggleRepository
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes

/**
 * Fetches the new journey's toggles and hands them to the app, whose isRouteAvailable reads them.
 */
class GetNewJourneyTogglesUseCase(
    private val repository: ToggleRepository,
    private val externalRoutes: PaymentCheckInExternalRoutes
) {
    suspend fun execute() {
        externalRoutes.openDeepLink(repository.getToggles())
    }
}
