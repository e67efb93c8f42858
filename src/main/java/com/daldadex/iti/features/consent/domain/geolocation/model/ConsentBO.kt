/*
 * Holds one consent answer; create builds it from a ConsentType, filling in the name and the fixed
 * sub-category list for that type.
 */
package com.daldadex.iti.features.consent.domain.geolocation.model

data class ConsentBO(
    val consentName: String,
    val consentSubCategories: List<String>?,
    val hasConsent: Boolean
) {
    companion object {
        /**
         * Only GEOLOCATION is supported; any other type, such as DEFAULT, throws RuntimeException.
         */
        fun create(consentType: ConsentType, hasConsent: Boolean): ConsentBO =
            when (consentType) {
                // Name and sub-categories are fixed strings, independent of the type's display
                // consentName.
                ConsentType.GEOLOCATION -> ConsentBO(
                    consentName = "GEOLOCATION",
                    consentSubCategories = listOf(
                        "OFFERS_OTHERS",
                        "OFFERS_DIGITAL_MARKETING",
                        "OFFERS_LEAD_GENERATION",
                        "OFFERS_INBOUND_MARKETING",
                        "OFFERS_DIRECT_MARKETING"
                    ),
                    hasConsent = hasConsent
                )
                else -> throw RuntimeException("Missing consent type")
            }
    }
}
