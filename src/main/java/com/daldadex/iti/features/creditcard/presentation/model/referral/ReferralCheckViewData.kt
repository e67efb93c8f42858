/*
 * Carries a referral check's title, card and star image resources, both buttons' text and Int
 * visibility values, and a flag that marks the primary action as a physical lock.
 */
package com.daldadex.iti.features.creditcard.presentation.model.referral

public data class ReferralCheckViewData(
    public val title: String,
    public val cardRes: Int,
    public val starsRes: Int,
    public val primaryButtonText: String,
    public val primaryButtonVisibility: Int,
    public val secondaryButtonVisibility: Int,
    public val secondaryButtonText: String,
    public val primaryActionIsPhysicalLock: Boolean
)
