package br.com.daldadex.iti.home.domain.usecase.account

import br.com.daldadex.iti.home.domain.repository.AccountRepository
import br.com.daldadex.iti.home.domain.usecase.account.interfaces.IsBalanceHiddenUseCase

/**
 * Use case para recuperar a visibilidade do saldo da conta.
 *
 * @property repository Instância do repository.
 */
class IsBalanceHiddenUseCaseImpl(
    private val repository: AccountRepository
) : IsBalanceHiddenUseCase {
    /**
     * Recupera a visibilidade do saldo da conta, lida da chave "balanceState.<type>.<id>".
     *
     * @return Indicador de que o saldo está oculto.
     */
    override suspend fun isBalanceHidden(type: String, id: String): Boolean {
        // For example, type "card" and id "42" read "balanceState.card.42". Whatever writes this
        // flag must build exactly the same key.
        return repository.getBoolean("balanceState.$type.$id")
    }
}
