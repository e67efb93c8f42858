/*
 * Declares a function type from an Int to a nullable ScreenDTO.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.domain.dto.ScreenDTO

internal fun interface GetScreenByIndexUseCase : (Int) -> ScreenDTO?
