/*
 * Declares the suspending contract for listing consent drafts as DraftItemModel items wrapped in a
 * ResultState.
 */
package br.com.daldadex.iti.feature.domain.usecase.listconsentdraft

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.DraftItemModel

interface ListConsentDraftUseCase {
    suspend fun listDrafts(): ResultState<List<DraftItemModel>>
}
