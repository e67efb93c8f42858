package br.com.daldadex.iti.migration.analytics

/** The CloseDoor screen's events (no screen of the tree tracks one yet). */
class CloseDoorAnalytics
