package com.daldadex.iti.domain.limits.usecases

import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import io.reactivex.Single

/** The client's limits of the given types only; limits of an unknown rule are dropped. */
class GetFilteredLimitsUseCase(private val fetchLimitsUseCase: FetchLimitsUseCase) {

    class Params(val limitTypes: List<LimitType>)

    fun execute(params: Params): Single<List<LimitsResponse>> = fetchLimitsUseCase.execute().map { limits ->
        limits.filter { LimitType.fromResponse(it) in params.limitTypes }
    }
}
