package br.com.daldadex.iti.feature.domain.usecase.cleardraftlist

/** Forgets the session's consent drafts. */
interface ClearDraftListUseCase {
    fun execute()
}
