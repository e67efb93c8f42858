/*
 * Polls the repository's risk result until it is no longer pending and emits it as a cold flow.
 * checkRisk turns a pending failure into ResultNotAvailableException, and repeatWhile catches that
 * through retry to re-collect after a delay, all under one timeout.
 */
package br.com.daldadex.iti.recallfaces.domain.usecase.authenticator

import br.com.daldadex.iti.recallfaces.data.repository.AuthenticatorClientRepository
import br.com.daldadex.iti.recallfaces.domain.entity.ErrorType
import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFacesComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withTimeout

class CheckRiskUseCase(private val captureRepository: AuthenticatorClientRepository) :
  RecallFacesComponent {
  fun observeRisk(): Flow<ResultOf<ResultRiskAuthenticator>> = repeatWhile()

  // Polls the risk result while it is still pending, bounded by retryCount and the overall timeout.
  private fun repeatWhile(
    retryCount: Long = 5,
    retryDelay: Long = 5000,
    timeout: Long = 50000
  ): Flow<ResultOf<ResultRiskAuthenticator>> {
    return flow {
      withTimeout(timeout) {
        // The first request also waits, so it starts 5 seconds after collection.
        delay(retryDelay)

        // Allows six attempts in total; a sixth pending result or any other exception reaches the
        // collector.
        checkRisk().retry(retryCount) {
          delay(retryDelay)
          it is ResultNotAvailableException
        }.collect{
          emit(it)
        }
      }
    }
  }

  inner class ResultNotAvailableException : Exception()
  private fun checkRisk(): Flow<ResultOf<ResultRiskAuthenticator>> {
    return flow {
      captureRepository.riskFlow().collect { ofRisk ->
        if (ofRisk is ResultOf.Failure && ofRisk.error is ErrorType.PenddingInfo) {
          // Throwing here is what lets the retry predicate tell a pending result apart from other
          // failures.
          throw ResultNotAvailableException()
        } else {
          emit(ofRisk)
        }
      }
    }
  }
}
