/*
 * Both calls hand the API call to MakeRequest.request, which turns the Retrofit response into a
 * ResultState. Only the fetch is moved to the injected dispatcher; postError runs in the caller's
 * context.
 */
package br.com.daldadex.iti.coach.data.remote.repository

import br.com.daldadex.iti.coach.data.remote.CoachApi
import br.com.daldadex.iti.coach.data.remote.request.MakeRequest
import br.com.daldadex.iti.coach.data.remote.request.payload.CountErrorRequest
import br.com.daldadex.iti.coach.data.remote.state.ResultLoading
import br.com.daldadex.iti.coach.data.remote.state.ResultState
import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches a coach from the service: loading first, then its navigation or the error.
 */
internal class CoachRepositoryImpl(
    private val coachApi: CoachApi,
    private val dispatcher: CoroutineDispatcher
) : CoachRepository {

    /**
     * Cold: each collection emits ResultLoading again and repeats the request.
     */
    override fun fetchCoachNavigation(name: String): Flow<ResultState<CoachNavigationDTO>> = flow {
        emit(ResultLoading)
        emit(MakeRequest.request { coachApi.getCoachNavigation(name) })
    }.flowOn(dispatcher)

    /**
     * Wraps the message in a CountErrorRequest body and returns the result state directly instead
     * of as a flow.
     */
    override suspend fun postError(messageError: String): ResultState<Any> =
        MakeRequest.request { coachApi.postError(CountErrorRequest(messageError)) }
}
