/*
 * Hands the sale to FaceToFaceSalePixRepository.generateSalePix and returns its Either unchanged;
 * the caller builds the FaceToFaceSalePix beforehand and nothing here checks it.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePixLink
import br.com.daldadex.iti.salepix.domain.repositories.FaceToFaceSalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class GenerateFaceToFaceSalePixUseCase(
    private val repository: FaceToFaceSalePixRepository
) {
    suspend operator fun invoke(pix: FaceToFaceSalePix): Either<SalePixFailure, FaceToFaceSalePixLink> =
        repository.generateSalePix(pix)
}
