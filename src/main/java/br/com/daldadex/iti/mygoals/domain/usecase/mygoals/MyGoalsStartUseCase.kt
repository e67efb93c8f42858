/*
 * Declares loading the goals hub as a result holding either a failure or the hub value.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface MyGoalsStartUseCase {
    suspend fun start(): Either<out MyGoalsFailure, MyGoalsHubV0>
}
