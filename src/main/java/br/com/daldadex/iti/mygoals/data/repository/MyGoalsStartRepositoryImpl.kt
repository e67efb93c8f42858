/*
 * Loads the hub on the IO dispatcher and turns backend call errors into a Left failure, so callers
 * branch on Either instead of catching.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsHubResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsHubApi
import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.data.source.remote.toLeftFailure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.sdk.android.core.exception.BackendCallException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsStartRepositoryImpl(
    private val api: MyGoalsHubApi
) : MyGoalsStartRepository {

    override suspend fun fetchHub(): Either<MyGoalsFailure, MyGoalsHubResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getHub()
                Either.Right(response)

            } catch (exception: BackendCallException) {
                // Only BackendCallException is converted; any other exception still propagates to
                // the caller.
                exception.toLeftFailure()
            }
        }
}
