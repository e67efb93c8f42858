package br.com.daldadex.iti.home.domain.usecase.account

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO
import br.com.daldadex.iti.home.domain.repository.AccountRepository
import br.com.daldadex.iti.home.domain.usecase.account.interfaces.FetchAccountHolderUseCase

/**
 * Use case responsável por recuperar o usuário logado do repository.
 *
 * @property repository Instância do repository.
 */
class FetchAccountHolderUseCaseImpl(
    private val repository: AccountRepository
) : FetchAccountHolderUseCase {

    /**
     * Recupera o usuário logado no repository.
     *
     * @param userId Id do usuário logado.
     * @param forceRefresh Indicador para a função solicitar forçadamente os dados na API.
     *
     * @return Um objeto Result encapsulando um [AccountHolderDTO].
     */
    override suspend fun fetchAccountHolder(userId: String, forceRefresh: Boolean): Result<AccountHolderDTO> {
        // Returns the repository's Result unchanged. Narrowing the interface's nullable DTO to
        // non-null is allowed because Result's type parameter is covariant. Caching and
        // forceRefresh handling are left to the repository.
        return repository.fetchAccountHolder(userId, forceRefresh)
    }
}
