package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daldadex.iti.features.openbankinguserconsent.R
import javax.inject.Inject

/**
 * What the receipt screens tell after ending a consent's sharing: the status image, the title and
 * the description (which takes the institution's name), as the after-revocation screen shows them.
 */
sealed class InformationConsentExclude(
    val isSuccess: Boolean,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)

/** The sharing was ended. */
class SuccessConsentExclude @Inject constructor() : InformationConsentExclude(
    true, R.drawable.ic_revoke_success, R.string.revoke_completed_success_title, R.string.revoke_completed_success_subtitle
)

/** The institution refused, or the call failed. */
class ErrorConsentExclude @Inject constructor() : InformationConsentExclude(
    false, R.drawable.ic_revoke_error_alert, R.string.revoke_completed_error_title, R.string.revoke_completed_error_subtitle
)
