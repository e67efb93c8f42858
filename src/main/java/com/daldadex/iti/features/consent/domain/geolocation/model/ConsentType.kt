/*
 * Consent kinds; consentName is the display title, separate from the enum name.
 */
package com.daldadex.iti.features.consent.domain.geolocation.model

enum class ConsentType(val consentName: String) {
    GEOLOCATION(consentName = "Geolocalização"),
    DEFAULT(consentName = "default")
}
