/*
 * What the domain asks for to build the solicitation success screen: one suspend fetch of its
 * content.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.domain

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse

interface PhysicalCardSolicitationSuccessRepository {
    suspend fun fetchSolicitationSuccess(): PhysicalCardSolicitationSuccessResponse
}
