package com.daldadex.iti.features.openbankinguserconsent.core.entity

/**
 * Carries no data, so one shared instance serves every loading state.
 */
object LoadingConsentsUi: ManagementConsentStateUi()
