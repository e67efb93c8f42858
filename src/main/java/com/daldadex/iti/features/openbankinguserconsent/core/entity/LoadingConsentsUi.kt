package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Carries no data, so one shared instance serves every loading state of the management lists.
 */
object LoadingConsentsUi: ManagementConsentStateUi()
