package br.com.daldadex.iti.feature.domain.usecase.savedraftlist

import br.com.daldadex.iti.feature.domain.model.DraftItemModel

/**
 * Caso de uso responsável por salvar a lista completa de itens de rascunho.
 */
interface SaveDraftListUseCase {
    /**
     * Salva a lista de itens de rascunho.
     *
     * @param list Lista de [DraftItemModel] a ser salva.
     */
    fun saveDraftList(list: List<DraftItemModel>)
}
