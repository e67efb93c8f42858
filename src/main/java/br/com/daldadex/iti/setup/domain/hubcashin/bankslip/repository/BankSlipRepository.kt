/*
 * Declares the contract for creating a bank slip from an amount and a source holder.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.bankslip.repository

import br.com.daldadex.iti.setup.data.model.limits.SourceHolderDTO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.BankSlipBO

interface BankSlipRepository {
    suspend fun createBankSlip(amount: Double, sourceHolder: SourceHolderDTO): BankSlipBO
}
