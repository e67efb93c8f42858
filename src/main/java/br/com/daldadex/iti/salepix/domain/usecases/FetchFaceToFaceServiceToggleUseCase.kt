/*
 * Passes the face-to-face service toggle request straight to FaceToFaceSalePixRepository, adding
 * nothing; success and failure come back as the repository's own Either.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceServiceToggle
import br.com.daldadex.iti.salepix.domain.repositories.FaceToFaceSalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchFaceToFaceServiceToggleUseCase(
    private val repository: FaceToFaceSalePixRepository
) {
    suspend operator fun invoke(): Either<SalePixFailure, FaceToFaceServiceToggle> = repository.fetchServiceToggle()
}
