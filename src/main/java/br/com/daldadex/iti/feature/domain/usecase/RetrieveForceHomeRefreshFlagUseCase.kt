/*
 * Wraps AfterSalesRepository.isLoading in a Single<Boolean>.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class RetrieveForceHomeRefreshFlagUseCase(private val repository: AfterSalesRepository) :
  UseCase<Boolean, Unit> {

  override fun execute(params: Unit): Single<Boolean> {
    // Single.just reads the flag when execute is called, so subscribing later still yields that
    // earlier value.
    return Single.just(repository.isLoading())
  }

}
