/*
 * Runs a withdrawal in three steps: the simulation, a request for a transaction id, and polling of
 * that transaction's confirmation until its status leaves WAITING_CONFIRMATION. throwIfWaiting
 * turns a waiting status into RetryException, and retryDelay answers that error with a 5 s timer
 * before resubscribing. One 90 s timeout covers the whole chain, simulation included.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.digitalwithdrawal.data.models.TransactionStatus
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalConfirmationBO

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class MakeWithdrawUseCase(
    private val repository: DigitalWithdrawalRepository,
    private val simulateMakeWithdrawUseCase: SimulateMakeWithdrawUseCase // Simulation Dependency
) : UseCase<WithdrawalConfirmationBO, SimulateMakeWithdrawUseCase.Params> {

    override fun execute(params: SimulateMakeWithdrawUseCase.Params): Single<WithdrawalConfirmationBO> {
        return simulateMakeWithdrawUseCase
            .execute(params)
            .flatMap {
                // The simulation's result is ignored; the code request starts only after the
                // simulation succeeds, so a simulation error ends the chain.
                repository.getWithdrawalCode(params.makeWithdrawDTO)
                    .flatMap { fetchConfirmation(it) }
            }
            .timeout(TIME_OUT_ATTEMPT_SECONDS, TimeUnit.SECONDS)
    }

    // Polls the confirmation while the transaction is still waiting for confirmation
    private fun fetchConfirmation(transactionId: String): Single<WithdrawalConfirmationBO> =
        repository
            .getWithdrawalConfirmation(transactionId)
            .map(::throwIfWaiting)
            .retryWhen(::retryDelay)
            .retry(::isRetryable)

    /**
     * Throwing inside map makes a waiting status an error, which is how retryWhen learns it must
     * poll again.
     */
    private fun throwIfWaiting(bo: WithdrawalConfirmationBO): WithdrawalConfirmationBO {
        if (bo.transactionStatus == TransactionStatus.WAITING_CONFIRMATION) throw RetryException()
        return bo
    }

    /**
     * Only RetryException is retried after 5 s, other errors reach the caller; with the 90 s limit
     * that allows at most about 18 polls.
     */
    private fun retryDelay(it: Flowable<Throwable>) =
        it.flatMap { error ->
            if (error is RetryException) Flowable.timer(TIME_OUT_POQUING_SECONDS, TimeUnit.SECONDS)
            else Flowable.error<Long>(error)
        }

    private fun isRetryable(it: Throwable): Boolean {
        return it is RetryException
    }

    /**
     * Marker thrown by throwIfWaiting to start a delayed re-poll.
     */
    class RetryException : RuntimeException()

    companion object {
        /**
         * Seconds between confirmation polls.
         */
        private const val TIME_OUT_POQUING_SECONDS = 5L
        /**
         * Seconds allowed for all steps together; on expiry the Single fails with
         * TimeoutException.
         */
        private const val TIME_OUT_ATTEMPT_SECONDS = 90L
    }
}
