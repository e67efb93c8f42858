package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Holds no data; one shared instance, compared by identity.
 */
object UserHasNoConsentUi: ManagementConsentStateUi()
