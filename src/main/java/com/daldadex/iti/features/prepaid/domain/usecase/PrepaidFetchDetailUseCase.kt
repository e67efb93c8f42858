/*
 * Returns the repository's card detail as a Single whose value type is nullable, so callers must
 * allow for null.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardDetailBO
import io.reactivex.Single

class PrepaidFetchDetailUseCase(private val repository: PrepaidRepository) {
    fun execute(): Single<PrepaidCardDetailBO?> = repository.fetchCardDetail()
}
