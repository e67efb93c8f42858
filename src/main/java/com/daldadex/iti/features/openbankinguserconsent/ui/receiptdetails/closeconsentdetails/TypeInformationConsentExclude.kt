package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails

/** Picks what to tell after ending a sharing, by how the revocation went. */
class TypeInformationConsentExclude(
    private val success: SuccessConsentExclude,
    private val error: ErrorConsentExclude
) {
    fun get(isSuccess: Boolean): InformationConsentExclude = if (isSuccess) success else error
}
