/*
 * Supplies the draft item list by returning whatever the consent draft repository's getDraftItems
 * yields, without filtering it.
 */
package br.com.daldadex.iti.feature.domain.usecase.getdraftlist

import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository

/**
 * Default implementation for retrieving draft items.
 */
class GetDraftListUseCaseImpl(
    private val repository: ConsentDraftRepository,
) : GetDraftListUseCase {

    override fun getDraftList(): List<DraftItemModel> {
        return repository.getDraftItems()
    }
}
