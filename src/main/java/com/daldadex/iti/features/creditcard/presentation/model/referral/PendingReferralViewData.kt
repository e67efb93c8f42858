/*
 * Bundles the title, message, image resource and button label shown for a pending referral.
 */
package com.daldadex.iti.features.creditcard.presentation.model.referral

public data class PendingReferralViewData(
    public val title: String,
    public val message: String,
    public val imageRes: Int,
    public val buttonText: String
)
