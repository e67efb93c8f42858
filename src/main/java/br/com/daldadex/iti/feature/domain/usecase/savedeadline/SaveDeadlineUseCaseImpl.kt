package br.com.daldadex.iti.feature.domain.usecase.savedeadline

import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository

/**
 * Implementação do caso de uso para salvar um prazo de vencimento.
 * Delega a responsabilidade de persistência para a camada de repositório.
 *
 * @property deadlineRepository O repositório responsável por salvar o informação.
 */
class SaveDeadlineUseCaseImpl(
    private val deadlineRepository: DeadlineRepository,
) : SaveDeadlineUseCase{

    /**
     * Executa a operação de salvamento, chamando o método correspondente no repositório.
     *
     * @param deadline O objeto contendo os dados do prazo a ser salvo.
     */
    override fun saveDeadline(
        deadline: Deadline,
    ) {
        deadlineRepository.setDeadline(deadline = deadline)
    }
}
