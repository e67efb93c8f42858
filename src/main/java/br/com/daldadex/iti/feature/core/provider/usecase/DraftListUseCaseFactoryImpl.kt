/*
 * Holds the draft list use cases it is built with and exposes them through
 * DraftListUseCaseFactory, doing no work of its own.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.DraftListUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase

/** Hands out the draft list use cases given to its constructor. */
internal class DraftListUseCaseFactoryImpl(
    override val clearDraftListUseCase: ClearDraftListUseCase,
    getDraftListUseCase: GetDraftListUseCase,
    override val saveDraftListUseCase: SaveDraftListUseCase,
    override val updateDraftListUseCase: UpdateDraftListUseCase
) : DraftListUseCaseFactory {
    /**
     * The get use case comes in as a plain parameter because the factory's property is named
     * draftListUseCase, not getDraftListUseCase.
     */
    override val draftListUseCase: GetDraftListUseCase = getDraftListUseCase
}
