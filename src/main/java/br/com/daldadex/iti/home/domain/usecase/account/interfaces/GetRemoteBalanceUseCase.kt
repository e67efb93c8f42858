package br.com.daldadex.iti.home.domain.usecase.account.interfaces

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO
import br.com.daldadex.iti.home.data.remote.dto.BalanceResponseState

/**
 * Interface do use case para recuperar o saldo da conta na API.
 */
interface GetRemoteBalanceUseCase {


    /**
     * Recupera o saldo da conta na API.
     *
     * @param accountHolder Usuário logado que está consultando o saldo.
     *
     * @return Um objeto [BalanceResponseState] representando o estado da resposta.
     */
    suspend fun getRemoteBalance(accountHolder: AccountHolderDTO?) : BalanceResponseState
}
