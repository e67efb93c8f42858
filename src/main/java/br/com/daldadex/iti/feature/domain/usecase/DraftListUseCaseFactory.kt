/*
 * Groups the four use cases over the stored draft list into one interface, so DraftUseCaseFactory
 * can expose them all through a single property.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase

/** Supplies the use cases over the stored draft list. */
internal interface DraftListUseCaseFactory {
    val clearDraftListUseCase: ClearDraftListUseCase
    val draftListUseCase: GetDraftListUseCase
    /**
     * SendConsentDraftUseCaseImpl takes this same type and calls its saveDraftList with the drafts
     * it has just built.
     */
    val saveDraftListUseCase: SaveDraftListUseCase
    val updateDraftListUseCase: UpdateDraftListUseCase
}
