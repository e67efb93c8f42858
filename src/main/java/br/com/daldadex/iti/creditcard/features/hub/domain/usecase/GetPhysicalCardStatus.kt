package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus

/** Loads one section of the hub through the repository call it is given. */
class GetPhysicalCardStatus(private val load: suspend () -> PhysicalCardStatus) {
    suspend operator fun invoke(): PhysicalCardStatus = load()
}
