package br.com.daldadex.iti.feature.domain.usecase.getdraftlist

import br.com.daldadex.iti.feature.domain.model.DraftItemModel

/**
 * Use case contract for listing draft items.
 */
interface GetDraftListUseCase {
    /**
     * Returns the list of draft items.
     *
     * @return list of [DraftItemModel].
     */
    fun getDraftList(): List<DraftItemModel>
}
