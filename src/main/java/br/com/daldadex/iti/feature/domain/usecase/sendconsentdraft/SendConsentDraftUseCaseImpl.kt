/*
 * Reads the selected institutions and the session's draft info, then posts them in one
 * saveConsentDraft call. On success it rebuilds the draft list with cached logos and picks a
 * single or multiple result. A failure returns early, before the draft list is touched.
 */
package br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.data.remote.request.PostConsentDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostDraftGroupingDataRequestParams
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.mapper.toDraftItemModel
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.MultipleValidation
import br.com.daldadex.iti.feature.domain.model.SingleValidation
import br.com.daldadex.iti.feature.domain.model.ValidationError
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase

/**
 * One draft per selected institution, all with the session's chosen data and deadline, sent under
 * the consent context's id. The saved drafts, with their institutions' logos, become the session's
 * draft list; a single one redirects straight to its institution.
 */
class SendConsentDraftUseCaseImpl(
    private val repository: ConsentDraftRepository,
    private val consentContextDataSource: ConsentContextDataSource,
    private val institutionSearchRepository: InstitutionSearchRepository,
    private val institutionLogoRepository: InstitutionLogoRepository,
    private val saveDraftListUseCase: SaveDraftListUseCase
) : SendConsentDraftUseCase {

    override suspend fun execute(): DraftValidationState<SaveDraftResponse> {
        val institutions = institutionSearchRepository.getLocalInstitutions()
        val draftInfo = repository.getDraftInfo()
        val result = repository.saveConsentDraft(
            institutions.map { it.toDraftParams(draftInfo) },
            consentContextDataSource.getContextId()
        )
        // Any non-success ends here with the result's error message, or with the generic server
        // error message when that is null; the saved draft list keeps its earlier contents.
        if (result !is ResultSuccess) {
            return ValidationError(
                result.errorMessage ?: CustomServerErrorBOFactory().getServerErrorMessage(CustomErrorType.GENERIC_ERROR)
            )
        }
        // Logos come only from the cache by brandId; on a miss both drawableId and bitmap stay
        // null.
        val drafts = result.data.draftConsents.map { response ->
            val logo = institutionLogoRepository.getCachedLogo(response.brandId)
            response.toDraftItemModel().create(drawableId = logo?.drawableRes, bitmap = logo?.bitmapImage)
        }
        // The list is saved before the result is chosen, so single and multiple results alike
        // leave it filled.
        saveDraftListUseCase.saveDraftList(drafts)
        // Exactly one saved draft gives SingleValidation, with the link of the selected
        // institution whose brandId matches, or an empty URL when none does. Zero drafts, or two
        // and more, give MultipleValidation with the raw response; three institutions saved give
        // MultipleValidation.
        return drafts.singleOrNull()?.let { draft ->
            SingleValidation(
                institutionId = draft.draftId,
                redirectUrl = institutions.firstOrNull { it.brandId == draft.brandId }?.link.orEmpty()
            )
        } ?: MultipleValidation(result.data)
    }

    /**
     * Each group adds one entry per active sub-item, pairing its dataCode with the item's id;
     * items a active, b inactive and c active give two entries. A null brandId or name is sent as
     * empty, and requestDeadline takes the deadline's month.
     */
    private fun InstitutionEntity.toDraftParams(draftInfo: ConsentDraftInfo) = PostConsentDraftRequestParams(
        brandId = brandId.orEmpty(),
        brandName = name.orEmpty(),
        groupingData = draftInfo.userInfo.flatMap { group ->
            group.subData.filter { it.active }.map { PostDraftGroupingDataRequestParams(group.dataCode, it.id) }
        },
        requestDeadline = draftInfo.deadline.month
    )
}
