/*
 * A closed set of consent-registry states, so a when over it must handle every object. Besides
 * consented and not consented, it separates a missing or turned-off consent from backend,
 * connectivity and unknown failures.
 */
package com.daldadex.iti.features.creditcard.domain.model

/** The state of the customer's consent registry, as the consent SDK answered. */
sealed class CreditCardConsentRegistry {
    object ConsentRegistryConsented : CreditCardConsentRegistry()
    object ConsentRegistryConsentNotFound : CreditCardConsentRegistry()
    object ConsentRegistryConsentTurnedOff : CreditCardConsentRegistry()
    object ConsentRegistryBackendFailure : CreditCardConsentRegistry()
    object ConsentRegistryNoInternetConnection : CreditCardConsentRegistry()
    object ConsentRegistryNotConsented : CreditCardConsentRegistry()
    object ConsentRegistryUnknown : CreditCardConsentRegistry()
}
