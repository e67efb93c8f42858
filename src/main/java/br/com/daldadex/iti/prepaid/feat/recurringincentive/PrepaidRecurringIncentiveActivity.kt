/*
 * Shows the recurring incentive layout with PlatformsFragment in its container, and sends
 * analytics page states when asked.
 */
package br.com.daldadex.iti.prepaid.feat.recurringincentive

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.analytics.PrepaidAnalytics
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics

/** The recurring card's incentive: hosts the participating platforms and tracks each page shown. */
class PrepaidRecurringIncentiveActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prepaid_activity_recurring_incentive)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself, and replacing it would drop that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fcv_recurring_incentive, PlatformsFragment())
                .commit()
        }
    }

    /**
     * Resolves the analytics provider for this activity on each call.
     */
    fun trackScreen(pageName: String) {
        provideAnalytics(this).track(PrepaidAnalytics.getPageState(pageName))
    }
}
