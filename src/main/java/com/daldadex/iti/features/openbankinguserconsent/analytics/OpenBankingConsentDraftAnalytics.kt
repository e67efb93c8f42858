package com.daldadex.iti.features.openbankinguserconsent.analytics

/**
 * Tracking of the drafts screen. The screen calls none of its own yet, so it has no members.
 */
interface OpenBankingConsentDraftAnalytics
