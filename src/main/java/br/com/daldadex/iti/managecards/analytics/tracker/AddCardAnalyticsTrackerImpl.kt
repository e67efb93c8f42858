/*
 * Implements AddCardAnalyticsTracker with a ManageCardsBaseTracker and an ItauAnalytics passed in
 * through the constructor; the class adds no members of its own.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

import br.com.daldadex.iti.managecards.analytics.ManageCardsBaseTracker
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class AddCardAnalyticsTrackerImpl(
    private val tracker: ManageCardsBaseTracker,
    private val analytics: ItauAnalytics,
) : AddCardAnalyticsTracker
