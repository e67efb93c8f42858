/*
 * Implements the shared UseCase contract by loading a receipt for a transaction id straight from
 * the repository, with no mapping or error handling.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalReceiptBO

import io.reactivex.Single

class FetchWithdrawalReceiptUseCase(
    private val repository: DigitalWithdrawalRepository
) : UseCase<WithdrawalReceiptBO, FetchWithdrawalReceiptUseCase.Params> {

    override fun execute(params: Params): Single<WithdrawalReceiptBO> {
        return repository.getWithdrawalReceipt(params.transactionId)
    }

    /**
     * The id is non-null but is otherwise forwarded without checks.
     */
    data class Params(val transactionId: String)
}
