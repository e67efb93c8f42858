/*
 * Declares a function type that consumes a CoachNavigationDTO and returns nothing.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO

internal fun interface SaveCoachNavigationUseCase : (CoachNavigationDTO) -> Unit
