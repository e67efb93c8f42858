package br.com.daldadex.it.sdkinitializer.features.household

import br.com.daldadex.iti.household.tracker.HouseHoldAnalytics

/** The household's analytics: the interface has no members yet (no household screen tracks). */
class HouseHoldAnalyticsImpl : HouseHoldAnalytics
