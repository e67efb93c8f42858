package br.com.daldadex.iti.migration.analytics

/** The TruthOrMyth screen's events (no screen of the tree tracks one yet). */
class TruthOrMythAnalytics
