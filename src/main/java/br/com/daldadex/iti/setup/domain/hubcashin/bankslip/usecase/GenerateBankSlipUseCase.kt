/*
 * Exposes bank slip creation as a cold Flow that wraps the bank account in a SourceHolderDTO and
 * asks the repository for one slip.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.bankslip.usecase

import br.com.daldadex.iti.setup.data.model.limits.SourceHolderDTO
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.BankSlipBO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.repository.BankSlipRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GenerateBankSlipUseCase(private val repository: BankSlipRepository) {
    suspend fun generate(amount: Double, bankAccount: BankAccountInfoDTO): Flow<BankSlipBO> =
        flow {
            // Runs on each collection, so collecting twice creates two slips, and repository
            // failures reach the collector.
            emit(repository.createBankSlip(amount, SourceHolderDTO(bankAccount)))
        }
}
