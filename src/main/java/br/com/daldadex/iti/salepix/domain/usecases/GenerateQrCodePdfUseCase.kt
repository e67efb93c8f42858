/*
 * Turns a GenerateQrCodePdfParam into the string map SalePixRepository.generateQrCodePdf takes and
 * returns that call's Either unchanged.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.salepix.domain.models.QrCodePdf
import br.com.daldadex.iti.salepix.domain.repositories.SalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** Asks for the sale's QR code as a PDF in the chosen template. */
class GenerateQrCodePdfUseCase(
    private val repository: SalePixRepository
) {
    /**
     * Both keys are always sent: a null sale id or template becomes an empty string through
     * orEmpty instead of dropping the entry.
     */
    suspend operator fun invoke(param: GenerateQrCodePdfParam): Either<SalePixFailure, QrCodePdf> =
        repository.generateQrCodePdf(
            mapOf(
                "saleId" to param.getSaleId().orEmpty(),
                "template" to param.getTemplate().orEmpty()
            )
        )
}
