/*
 * Forwards PDF downloads, and lookups of the downloaded file, straight to the BankSlipRepository.
 */
package br.com.daldadex.iti.addmoney.domain.usecase

import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import java.io.File

class DownloadPdfBankSlipUseCase(private val repository: BankSlipRepository) {
    suspend operator fun invoke(url: String): File = repository.downloadPdf(url)

    fun downloadedPdf(): File? = repository.getDownloadedPdf()
}
