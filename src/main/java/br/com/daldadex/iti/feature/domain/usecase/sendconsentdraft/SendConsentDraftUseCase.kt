package br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft

import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.DraftValidationState

/** Sends a consent draft for each chosen institution, with the chosen data and deadline. */
interface SendConsentDraftUseCase {
    suspend fun execute(): DraftValidationState<SaveDraftResponse>
}
