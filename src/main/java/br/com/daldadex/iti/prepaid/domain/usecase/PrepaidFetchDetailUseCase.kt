/*
 * Wraps repository.fetchDetail as an invokable Single of the card detail and adds no logic of its
 * own.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO
import io.reactivex.Single

class PrepaidFetchDetailUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): Single<PrepaidCardDetailBO> = repository.fetchDetail()
}
