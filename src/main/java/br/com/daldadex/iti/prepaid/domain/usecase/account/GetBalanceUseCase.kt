/*
 * Needs a holder from GetAccountHolderUseCase first, since the balance is asked for that holder's
 * account. Returns the repository's flow unchanged.
 */
package br.com.daldadex.iti.prepaid.domain.usecase.account

import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.BalanceBO
import kotlinx.coroutines.flow.Flow

class GetBalanceUseCase(private val repository: AccountRepository) {
    operator fun invoke(accountHolder: AccountHolderBO): Flow<BalanceBO> = repository.fetchBalance(accountHolder)
}
