package br.com.daldadex.iti.feature.domain.usecase.savedeadline

import br.com.daldadex.iti.feature.domain.model.Deadline

/**
 * Interface para um caso de uso que provê a funcionalidade de salvar um prazo de vencimento.
 * Define o contrato para que a camada de domínio possa chamar a operação de salvamento
 */
interface SaveDeadlineUseCase {
    /**
     * Realiza a ação de salvar o prazo de vencimento.
     *
     * @param deadline O objeto contendo os dados do prazo a ser salvo.
     */
    fun saveDeadline(deadline: Deadline)
}
