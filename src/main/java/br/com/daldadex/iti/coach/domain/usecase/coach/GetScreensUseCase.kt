/*
 * Declares a no-argument function type that returns a list of ScreenDTO.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.domain.dto.ScreenDTO

internal fun interface GetScreensUseCase : () -> List<ScreenDTO>
