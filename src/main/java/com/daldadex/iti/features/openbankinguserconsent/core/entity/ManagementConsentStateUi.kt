package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Sealed, so a when over its subclasses can be exhaustive: loading, no consent, filters, success
 * and error.
 */
sealed class ManagementConsentStateUi
