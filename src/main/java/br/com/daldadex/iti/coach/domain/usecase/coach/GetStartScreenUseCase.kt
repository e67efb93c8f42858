/*
 * Declares a no-argument function type that returns a StartScreenDTO or null.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.domain.dto.StartScreenDTO

internal fun interface GetStartScreenUseCase : () -> StartScreenDTO?
