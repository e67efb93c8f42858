package br.com.daldadex.iti.household.tracker

/**
 * The household's tracker over the app's analytics; no household screen tracks yet.
 */
class HouseHoldTracker(private val analytics: HouseHoldAnalytics)
