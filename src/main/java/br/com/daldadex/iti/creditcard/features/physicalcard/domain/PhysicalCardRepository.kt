/*
 * The physical card data the domain layer asks for, behind one suspend fetch.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.domain

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse

interface PhysicalCardRepository {
    suspend fun fetchPhysicalCard(): PhysicalCardResponse
}
