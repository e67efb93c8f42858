/*
 * Resolves string resource IDs to text and forwards it to LimitBoosterAnalytics; an unknown ID
 * makes getString throw Resources.NotFoundException.
 */
package br.com.daldadex.feature.cards.limitbooster.analytics.tracker

import android.content.res.Resources
import br.com.daldadex.feature.cards.limitbooster.R
import br.com.daldadex.feature.cards.limitbooster.analytics.LimitBoosterAnalytics

class LimitBoosterTrackerImpl(
    private val analytics: LimitBoosterAnalytics,
    private val resources: Resources
) : LimitBoosterTracker {

    override fun trackPage(page: Int) {
        val section = resources.getString(R.string.limit_booster_analytics_section)
        // Each page shares one fixed section; subsections stay null.
        val pageName = resources.getString(page)
        analytics.sendPage(section, pageName)
    }

    override fun trackAction(action: Int) {
        val actionName = resources.getString(action)
        // The action goes out alone, with section and page left null.
        analytics.sendAction(actionName)
    }
}
