/*
 * Declares a function type that takes a String and emits ResultState values of CoachNavigationDTO
 * as a Flow.
 */
package br.com.daldadex.iti.coach.domain.usecase.coach

import br.com.daldadex.iti.coach.data.remote.state.ResultState
import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import kotlinx.coroutines.flow.Flow

internal fun interface GetCoachNavigationUseCase :
    (String) -> Flow<ResultState<CoachNavigationDTO>>
