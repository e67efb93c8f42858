package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** The hub: the customer's recurring and plastic cards and the migration state. */
class PrepaidListCardsUseCase(private val repository: PrepaidRepository) : UseCase<PrepaidHubBO, Unit> {
    override fun execute(params: Unit): Single<PrepaidHubBO> = repository.getPrepaidCards()
}
