/*
 * Pairs an ItemDataUse entry with its ItemConsentModalBO, so one list entry carries both.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

import com.daldadex.iti.features.consent.domain.geolocation.model.ItemConsentModalBO

data class ConsentPreferenceItem(
    val consentItem: ItemDataUse,
    val info: ItemConsentModalBO
)
