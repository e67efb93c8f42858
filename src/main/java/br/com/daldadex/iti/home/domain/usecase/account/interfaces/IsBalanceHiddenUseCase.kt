package br.com.daldadex.iti.home.domain.usecase.account.interfaces

/**
 * Interface do use case para recuperar a visibilidade do saldo da conta.
 */
interface IsBalanceHiddenUseCase {

    /**
     * Recupera a visibilidade do saldo da conta.
     *
     * @return Indicador de que o saldo está oculto.
     */
    suspend fun isBalanceHidden(type: String, id: String): Boolean
}
