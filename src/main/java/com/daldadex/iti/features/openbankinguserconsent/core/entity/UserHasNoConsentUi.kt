package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Holds no data; one shared instance, compared by identity (the user has no consent to manage).
 */
object UserHasNoConsentUi: ManagementConsentStateUi()
