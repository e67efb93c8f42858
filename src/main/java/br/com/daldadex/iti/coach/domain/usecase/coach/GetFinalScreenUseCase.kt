/*
 * Declares a no-argument function type that returns a FinalScreenDTO.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.domain.dto.FinalScreenDTO

internal fun interface GetFinalScreenUseCase : () -> FinalScreenDTO
