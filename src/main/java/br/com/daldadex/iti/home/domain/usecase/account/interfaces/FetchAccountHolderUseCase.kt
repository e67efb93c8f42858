package br.com.daldadex.iti.home.domain.usecase.account.interfaces

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO

/**
 * Interface do use case responsável por recuperar o usuário logado do repository.
 */
interface FetchAccountHolderUseCase {

    /**
     * Recupera o usuário logado no repository.
     *
     * @param userId Id do usuário logado.
     * @param forceRefresh Indicador para a função solicitar forçadamente os dados na API.
     *
     * @return Um objeto Result encapsulando um [AccountHolderDTO].
     */
    suspend fun fetchAccountHolder(userId: String, forceRefresh: Boolean) : Result<AccountHolderDTO?>
}
