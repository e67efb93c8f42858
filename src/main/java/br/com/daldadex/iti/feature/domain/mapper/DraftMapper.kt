package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.remote.response.DraftConsentResponse
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel

/** A fetched draft not yet confirmed by its institution stands as pending. */
fun DraftConsentResponse.toDraftItemModel(): DraftItemModel =
    DraftItemModel(
        brandId = brandId,
        draftId = draftId,
        brandName = brandName,
        consentId = consentId,
        status = ConsentDraftStatus.PENDING
    )
