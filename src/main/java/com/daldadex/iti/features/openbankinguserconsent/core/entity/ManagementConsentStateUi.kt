package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Sealed, so a when over its subclasses can be exhaustive.
 */
sealed class ManagementConsentStateUi
