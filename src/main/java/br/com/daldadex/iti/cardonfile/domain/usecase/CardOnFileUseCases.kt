/*
 * Wraps each repository call in a cold flow moved onto the injected dispatcher with flowOn.
 * Nothing is requested until the flow is collected, and every collection makes a new request.
 * Errors are not caught here; they reach the collector, where FlowDslBuilder.collect would route
 * them to onError. flowOn changes only the upstream context, so values arrive on the collector's
 * own dispatcher.
 */
package br.com.daldadex.iti.cardonfile.domain.usecase

import br.com.daldadex.iti.cardonfile.data.model.request.ParamsSimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.RegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.SimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.response.AddLimitCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.EmptyResponse
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ScoreResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ValidBinResponse
import br.com.daldadex.iti.cardonfile.data.repository.CardOnFileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each execute builds a new flow; collecting the same flow twice validates the bin twice.
 */
class ValidBinUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    fun execute(bin: String): Flow<ValidBinResponse> = flow { emit(repository.validBin(bin)) }.flowOn(dispatcher)
}

class ScoreUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    fun execute(request: RegisterCardRequest): Flow<ScoreResponse> = flow { emit(repository.score(request)) }.flowOn(dispatcher)
}

class SimulateCardRegisterUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    /**
     * The simulate call returns no body, so EmptyResponse is emitted only after the call returns
     * without throwing; that emission is the success signal.
     */
    fun execute(params: ParamsSimulateRegisterCardRequest): Flow<EmptyResponse> = flow {
        repository.simulateRegister(params)
        emit(EmptyResponse())
    }.flowOn(dispatcher)
}

class EffectCardRegisterUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    fun execute(sessionId: String): Flow<RegisterCardResponse> =
        flow { emit(repository.effectRegister(sessionId)) }.flowOn(dispatcher)
}

class AddLimitCardUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    fun execute(): Flow<AddLimitCardResponse> = flow { emit(repository.addLimitCard()) }.flowOn(dispatcher)
}

/**
 * Same pattern for the bank card simulation: the request runs first, then one EmptyResponse is
 * emitted.
 */
class SimulateImportedCardRegisterUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    fun execute(request: SimulateRegisterCardRequest): Flow<EmptyResponse> = flow {
        repository.simulateImportedRegister(request)
        emit(EmptyResponse())
    }.flowOn(dispatcher)
}

class EffectImportedCardRegisterUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    /**
     * Takes no arguments: the imported registration names no card or session in its call.
     */
    fun execute(): Flow<RegisterCardResponse> = flow { emit(repository.effectImportedRegister()) }.flowOn(dispatcher)
}

class GetItauCardsUseCase(private val repository: CardOnFileRepository, private val dispatcher: CoroutineDispatcher) {
    /**
     * Emits the untyped op-key answer as it is; the collector must inspect or cast it.
     */
    fun execute(): Flow<Any> = flow { emit(repository.getItauCardsOpKey()) }.flowOn(dispatcher)
}
