/*
 * Loads the hub from the repository and converts the result: a right value is mapped to the hub
 * domain value, while a left failure passes through unchanged.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.mapper.toHubVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsStartRepository
import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.data.source.remote.toLeftFailure
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.io.IOException

class MyGoalsStartUseCaseImpl(
    private val repository: MyGoalsStartRepository,
) : MyGoalsStartUseCase {

    override suspend fun start(): Either<out MyGoalsFailure, MyGoalsHubV0> {
        return try {
            when (val result = repository.fetchHub()) {
                is Either.Right -> {
                    Either.Right(
                        result.value
                            .toHubVO()
                    )
                }

                is Either.Left -> {
                    Either.Left(result.value)
                }
            }
        } catch (e: IOException) {
            e.toLeftFailure()
        }
    }
}
