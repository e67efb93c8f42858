package br.com.daldadex.iti.home.domain.usecase.account

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO
import br.com.daldadex.iti.home.data.remote.dto.BalanceResponseState
import br.com.daldadex.iti.home.domain.repository.AccountRepository
import br.com.daldadex.iti.home.domain.usecase.account.interfaces.GetRemoteBalanceUseCase

/**
 * Use case para recuperar o saldo da conta na API.
 *
 * @property repository Instância do repository.
 */
class GetRemoteBalanceUseCaseImpl(
    private val repository: AccountRepository
) : GetRemoteBalanceUseCase {
    /**
     * Recupera o saldo da conta na API.
     *
     * @param accountHolder Usuário logado que está consultando o saldo.
     *
     * @return Um objeto [BalanceResponseState] representando o estado da resposta.
     */
    override suspend fun getRemoteBalance(accountHolder: AccountHolderDTO?): BalanceResponseState {
        // A null accountHolder is passed on as is. Handling a missing holder and turning failures
        // into a BalanceResponseState are left to the repository.
        return repository.getRemoteBalance(accountHolder)
    }
}
