/*
 * Generates a bank slip by forwarding the amount and source holder to the repository; the
 * BankslipVO comes back unchanged, and any repository exception reaches the caller.
 */
package br.com.daldadex.iti.addmoney.domain.usecase

import br.com.daldadex.iti.addmoney.data.model.SourceHolderDTO
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO

class GenerateBankSlipUseCase(private val repository: BankSlipRepository) {
    suspend operator fun invoke(amount: Double, sourceHolder: SourceHolderDTO): BankslipVO =
        repository.generateBankSlip(amount, sourceHolder)
}
