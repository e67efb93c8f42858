package br.com.daldadex.iti.migration.analytics

/** The MultiAccount screen's events (no screen of the tree tracks one yet). */
class MultiAccountAnalytics
