package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The consent whose sharing the user is ending: its id, which side of the sharing it is ("SENT" or
 * "RECEIVED") and the institution's name, as the end-of-sharing sheet reads them.
 */
@Parcelize
data class TerminateConsentArgs(
    val consentId: String,
    val source: String,
    val institutionName: String
) : Parcelable
