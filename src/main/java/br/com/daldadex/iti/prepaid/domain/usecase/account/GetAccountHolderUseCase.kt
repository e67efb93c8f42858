package br.com.daldadex.iti.prepaid.domain.usecase.account

import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import kotlinx.coroutines.flow.Flow

/** The account of the customer with this document number. */
class GetAccountHolderUseCase(private val repository: AccountRepository) {
    operator fun invoke(documentNumber: String): Flow<AccountHolderBO> = repository.fetchAccountHolder(documentNumber)
}
