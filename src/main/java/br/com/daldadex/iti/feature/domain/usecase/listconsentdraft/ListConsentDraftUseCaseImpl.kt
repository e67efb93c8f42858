/*
 * Lists consent drafts by fetching them from ConsentDraftRepository. Through mapSuccess, each
 * fetched model is then replaced with the result of model.create, given the cached logo looked up
 * by that draft's brandId.
 */
package br.com.daldadex.iti.feature.domain.usecase.listconsentdraft

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository

class ListConsentDraftUseCaseImpl(
    private val consentDraftRepository: ConsentDraftRepository,
    private val institutionLogoRepository: InstitutionLogoRepository
) : ListConsentDraftUseCase {

    override suspend fun listDrafts(): ResultState<List<DraftItemModel>> =
        consentDraftRepository.fetchDraftItems().mapSuccess { models ->
            models.map { model ->
                val logo = institutionLogoRepository.getCachedLogo(model.brandId)
                // When there is no cached logo for a brand, both drawableId and bitmap are passed
                // to model.create as null.
                model.create(
                    drawableId = logo?.drawableRes,
                    bitmap = logo?.bitmapImage
                )
            }
        }
}
