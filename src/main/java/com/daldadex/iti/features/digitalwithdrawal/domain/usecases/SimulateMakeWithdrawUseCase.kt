/*
 * Sends the MakeWithdrawDTO to the repository's makeWithdrawal call and returns its result typed
 * as Any; MakeWithdrawUseCase waits only for its success before requesting a transaction id.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository

import io.reactivex.Single

/**
 * Use case that runs the withdrawal simulation before the withdrawal is made.
 */
class SimulateMakeWithdrawUseCase(
    private val repository: DigitalWithdrawalRepository
) : UseCase<Any, SimulateMakeWithdrawUseCase.Params> {

    override fun execute(params: Params): Single<Any> {
        return repository.makeWithdrawal(params.makeWithdrawDTO)
    }

    data class Params(val makeWithdrawDTO: MakeWithdrawDTO)
}
