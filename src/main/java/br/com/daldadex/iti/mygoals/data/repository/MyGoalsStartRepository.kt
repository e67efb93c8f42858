/*
 * Contract for loading the hub, returning a failure value instead of throwing.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsHubResponse
import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface MyGoalsStartRepository {

    suspend fun fetchHub(): Either<MyGoalsFailure, MyGoalsHubResponse>
}
