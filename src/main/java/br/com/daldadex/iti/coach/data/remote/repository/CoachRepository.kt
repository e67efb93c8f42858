/*
 * Fetches a coach's navigation as a stream of result states, and posts an error message for a
 * single result state.
 */
package br.com.daldadex.iti.coach.data.remote.repository

import br.com.daldadex.iti.coach.data.remote.state.ResultState
import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import kotlinx.coroutines.flow.Flow

internal interface CoachRepository {
    fun fetchCoachNavigation(name: String): Flow<ResultState<CoachNavigationDTO>>

    suspend fun postError(messageError: String): ResultState<Any>
}
