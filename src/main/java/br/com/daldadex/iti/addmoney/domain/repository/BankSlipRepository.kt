/*
 * Contract the bank slip use cases call: generate a slip for an amount and holder, download its
 * PDF by URL, and read the PDF already downloaded, null when none.
 */
package br.com.daldadex.iti.addmoney.domain.repository

import br.com.daldadex.iti.addmoney.data.model.SourceHolderDTO
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO
import java.io.File

interface BankSlipRepository {
    suspend fun generateBankSlip(amount: Double, sourceHolder: SourceHolderDTO): BankslipVO

    suspend fun downloadPdf(url: String): File

    fun getDownloadedPdf(): File?
}
