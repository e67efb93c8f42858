package br.com.daldadex.iti.home.domain.usecase.account.interfaces

import br.com.daldadex.iti.home.data.remote.dto.BalanceResponseState

/**
 * Interface do use case para recuperar o saldo da conta local (cache).
 */
interface GetLocalBalanceUseCase {
    /**
     * Recupera o saldo da conta local (cache)
     *
     * @return Um objeto [BalanceResponseState] representando o estado da resposta.
     */
    suspend fun getLocalBalance() : BalanceResponseState
}
