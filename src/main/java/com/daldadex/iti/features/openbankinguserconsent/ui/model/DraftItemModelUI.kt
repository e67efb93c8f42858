package com.daldadex.iti.features.openbankinguserconsent.ui.model

import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.LogoData

/** A draft as the status list shows it: its brand, ids, status and logo. */
data class DraftItemModelUI(
    val brandId: String,
    val draftId: String,
    val brandName: String,
    val consentId: String,
    val status: ConsentDraftStatus,
    val logo: LogoData?
)
