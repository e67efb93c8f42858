/*
 * Adapts the generic UseCase interface to a typed availability check. Params carries the
 * transaction type, which is wrapped in a TransactionAvailabilityRequest for the repository.
 */
package com.daldadex.iti.common.domain.tedtef.usecase

import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import io.reactivex.Single
import javax.inject.Inject

class TransactionAvailabilityUseCase @Inject constructor(
    private val repository: TedTefRepository
) : UseCase<Any, Any?> {

    override fun execute(params: Any?): Single<Any> {
        // The cast throws inside execute if params is null or not a Params, so the caller sees an
        // exception rather than a Single error.
        return checkAvailability(params as Params)
    }

    fun checkAvailability(params: Params): Single<Any> {
        return repository.checkTransactionAvailability(TransactionAvailabilityRequest(params.transactionType))
    }

    companion object

    data class Params(
        val transactionType: String
    )

}
