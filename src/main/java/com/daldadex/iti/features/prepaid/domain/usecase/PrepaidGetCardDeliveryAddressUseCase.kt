/*
 * Fetches the delivery address from the repository and converts it to a DeliveryAddressVO.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper
import io.reactivex.Single

/** The address the prepaid card is delivered to. */
class PrepaidGetCardDeliveryAddressUseCase(
    private val repository: PrepaidRepository,
    private val mapper: PrepaidDeliveryAddressVOMapper
) {
    /**
     * Each emitted address passes through fromDeliveryAddress, and a repository error reaches the
     * caller unmapped.
     */
    fun execute(): Single<DeliveryAddressVO> = repository.getDeliveryAddress().map(mapper::fromDeliveryAddress)
}
