/*
 * Passes a delivery address to the repository's updateAddress through the shared UseCase
 * interface, returning the repository's Single unchanged with result type Any.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import io.reactivex.Single

class PrepaidCreateDeliveryAddressUseCase(
    private val repository: PrepaidRepository
) : UseCase<Any, PrepaidAddressDTO> {
    override fun execute(params: PrepaidAddressDTO): Single<Any> = repository.updateAddress(params)
}
