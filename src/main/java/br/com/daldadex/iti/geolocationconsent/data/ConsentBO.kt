/*
 * Builds the domain consent record for a consent type: create picks a builder per ConsentType and
 * returns a ConsentBO holding the name, sub-categories and the caller's consent flag.
 */
package br.com.daldadex.iti.geolocationconsent.data

data class ConsentBO(
    val consentName: String,
    val consentSubCategories: List<String>?,
    val hasConsent: Boolean
) {
    object GeolocationConsent

    companion object {
        fun create(
            consentType: ConsentType,
            hasConsent: Boolean
        ): ConsentBO {
            val result: ConsentBO = when (consentType) {
                ConsentType.GEOLOCATION -> buildGeolocationConsent(hasConsent)
                else -> {
                    // ConsentType.DEFAULT lands here, so only GEOLOCATION returns a result and any
                    // other type throws a RuntimeException.
                    throw RuntimeException("Missing consent type")
                }
            }
            return result
        }

        /**
         * The name is the fixed text GEOLOCATION, not ConsentType.consentName, and the five
         * sub-categories are the same whatever hasConsent is.
         */
        private fun buildGeolocationConsent(hasConsent: Boolean): ConsentBO =
            ConsentBO(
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
    }
}
