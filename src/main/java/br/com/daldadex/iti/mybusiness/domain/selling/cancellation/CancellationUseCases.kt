/*
 * Three use cases over the same CancellationRepository. One loads the confirm screen, one
 * simulates the cancellation and one requests it, each keyed by a statement id. None of them maps
 * the result: each returns the repository flow unchanged, and the last two are typed Any.
 */
package br.com.daldadex.iti.mybusiness.domain.selling.cancellation

import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Loads the confirm screen of a sale's cancellation; the parameter is the statement id. */
class CancellationConfirmUseCase(
    private val cancellationRepository: CancellationRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : FlowUseCase<String, CancellationConfirmResponse>(ioDispatcher, errorCounterBO) {
    /**
     * The param goes straight to requestCancellationConfirm, so the response type is the
     * repository's own.
     */
    override fun loadFlow(param: String): Flow<Result<CancellationConfirmResponse>> =
        cancellationRepository.requestCancellationConfirm(param)
}

/** Simulates the cancellation of the sale with the given statement id. */
class SimulateCancellationUseCase(
    private val cancellationRepository: CancellationRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : FlowUseCase<String, Any>(ioDispatcher, errorCounterBO) {
    /**
     * The data is typed Any, so the simulation's answer has no declared shape here.
     */
    override fun loadFlow(param: String): Flow<Result<Any>> =
        cancellationRepository.requestSimulateCancellation(param)
}

/** Cancels the sale with the given statement id. */
class RequestCancellationUseCase(
    private val cancellationRepository: CancellationRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : FlowUseCase<String, Any>(ioDispatcher, errorCounterBO) {
    /**
     * Differs from SimulateCancellationUseCase only in calling requestCancellation instead of
     * requestSimulateCancellation.
     */
    override fun loadFlow(param: String): Flow<Result<Any>> =
        cancellationRepository.requestCancellation(param)
}
