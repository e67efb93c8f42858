package br.com.daldadex.it.sdkinitializer.features.mygoals

import br.com.daldadex.iti.mygoals.tracker.FeatureAnalytics

/** The analytics the goals are handed (the interface asks nothing; the screens track through ItauAnalytics). */
class MyGoalsAnalyticsImpl : FeatureAnalytics
