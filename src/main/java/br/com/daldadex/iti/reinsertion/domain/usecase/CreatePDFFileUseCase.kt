package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import java.io.File
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Creates the file a document of the flow is saved to and shared from.
 */
class CreatePDFFileUseCase(private val repository: ReinsertionRepository) {

    suspend fun execute(fileId: String, fileType: String): Either<Failure, File> = repository.createPDFFile(fileId, fileType)
}
