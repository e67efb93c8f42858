package br.com.daldadex.iti.home.domain.usecase.account

import br.com.daldadex.iti.home.data.remote.dto.BalanceDTO
import br.com.daldadex.iti.home.data.remote.dto.BalanceResponseState
import br.com.daldadex.iti.home.domain.repository.AccountRepository
import br.com.daldadex.iti.home.domain.usecase.account.interfaces.GetLocalBalanceUseCase

/**
 * Use case para recuperar o saldo da conta local (cache).
 *
 * @property repository Instância do repository.
 */
class GetLocalBalanceUseCaseImpl(
    private val repository: AccountRepository
) : GetLocalBalanceUseCase {
    /**
     * Recupera o saldo da conta local (cache)
     *
     * @return Um objeto [BalanceResponseState] representando o estado da resposta.
     */
    override suspend fun getLocalBalance(): BalanceResponseState {
        // A null cached balance maps to EMPTY and any other value to SUCCESS wrapping a new
        // BalanceDTO. This method never returns another state.
        return repository.getLocalBalance()?.let { balance ->
            BalanceResponseState.SUCCESS(BalanceDTO(balance))
        } ?: BalanceResponseState.EMPTY
    }
}
