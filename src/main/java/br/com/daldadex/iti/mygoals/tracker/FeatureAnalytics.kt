package br.com.daldadex.iti.mygoals.tracker

/**
 * The host's analytics handed to the feature in its params; the screens track through ItauAnalytics.
 */
interface FeatureAnalytics
