package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

/** Hears how ending a consent's sharing went, with the institution's name. */
interface OnRevokeConsentListener {
    fun revokeResult(isSuccess: Boolean, institutionName: String)
}
