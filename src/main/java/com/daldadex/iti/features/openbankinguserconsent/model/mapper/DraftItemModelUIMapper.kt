package com.daldadex.iti.features.openbankinguserconsent.model.mapper

import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.model.LogoData
import com.daldadex.iti.features.openbankinguserconsent.ui.model.DraftItemModelUI

/** A draft of the list as the status screens show it; no consent id yet reads as empty. */
fun DraftItemModel.toDraftItemModelUI() = DraftItemModelUI(
    brandId = brandId,
    draftId = draftId,
    brandName = brandName,
    consentId = consentId.orEmpty(),
    status = status,
    logo = LogoData(drawableRes, bitmapImage, rawImageBase64, brand)
)
