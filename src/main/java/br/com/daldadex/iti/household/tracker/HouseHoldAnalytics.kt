package br.com.daldadex.iti.household.tracker

/**
 * The app's analytics, handed to the household's TrackerModule; no household screen tracks yet.
 */
interface HouseHoldAnalytics
