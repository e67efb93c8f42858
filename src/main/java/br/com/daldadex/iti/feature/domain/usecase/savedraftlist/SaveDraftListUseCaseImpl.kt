package br.com.daldadex.iti.feature.domain.usecase.savedraftlist

import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository

/**
 * Implementação do caso de uso [SaveDraftListUseCase] para salvar a lista completa de itens de rascunho.
 * Delega a responsabilidade de persistência ao repositório de rascunhos de consentimento.
 *
 * @param repository O repositório responsável por gerenciar os itens de rascunho do consentimento.
 */
class SaveDraftListUseCaseImpl(
    private val repository: ConsentDraftRepository,
) : SaveDraftListUseCase {

    /**
     * Salva a lista completa de itens de rascunho no repositório.
     *
     * @param list Lista de [DraftItemModel] a ser salva.
     */
    override fun saveDraftList(list: List<DraftItemModel>) {
        repository.setDraftItems(list)
    }
}
