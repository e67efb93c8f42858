/*
 * Stores the given Boolean through AfterSalesRepository.setLoadingState and returns a Single that
 * emits Unit.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class SaveForceHomeRefreshFlagUseCase(private val repository: AfterSalesRepository) :
  UseCase<Any, Boolean> {

  override fun execute(params: Boolean): Single<Any> {
    // The write happens during execute, before and regardless of any subscription.
    repository.setLoadingState(params)
    return Single.just(Unit)
  }

}
