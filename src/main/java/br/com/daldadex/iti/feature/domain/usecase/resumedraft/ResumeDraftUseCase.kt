package br.com.daldadex.iti.feature.domain.usecase.resumedraft

import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState

/**
 * Resolves the next consent screen from the draft list.
 *
 * The use case takes the local draft list, or fetches it when none is available, and determines
 * which screen to navigate to via [br.com.daldadex.iti.feature.domain.model.SucceedResumeDraft].
 */
internal interface ResumeDraftUseCase {
    /**
     * Returns a failed state when no redirect page can be resolved from the drafts.
     */
    suspend fun resumeDraft(): ValidationRedirectState
}
