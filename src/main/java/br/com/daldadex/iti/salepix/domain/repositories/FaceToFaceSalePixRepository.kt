/*
 * Contract for the face-to-face sale: one call says whether the service is available, the other
 * turns a FaceToFaceSalePix into its link; both suspend and return either a SalePixFailure or the
 * value.
 */
package br.com.daldadex.iti.salepix.domain.repositories

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePixLink
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceServiceToggle
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface FaceToFaceSalePixRepository {
    suspend fun fetchServiceToggle(): Either<SalePixFailure, FaceToFaceServiceToggle>
    suspend fun generateSalePix(pix: FaceToFaceSalePix): Either<SalePixFailure, FaceToFaceSalePixLink>
}
