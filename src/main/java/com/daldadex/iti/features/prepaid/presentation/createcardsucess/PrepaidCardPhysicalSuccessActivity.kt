/*
 * Shows the screen that follows a plastic card request. The title depends on the boolean extra
 * KEY_IS_REISSUE, and the close button ends the flow through the router and then finishes.
 */
package com.daldadex.iti.features.prepaid.presentation.createcardsucess

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject

/** The plastic card was requested (or reissued); its button leads back to the prepaid card. */
class PrepaidCardPhysicalSuccessActivity : BaseCoreActivity(R.layout.activity_prepaid_card_physical_success, true) {

    @Inject
    lateinit var analytics: PrepaidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
        // A missing extra counts as false, which gives the plain request title.
        findViewById<TextView>(R.id.tvTitle).setText(
            if (intent.getBooleanExtra("KEY_IS_REISSUE", false)) R.string.prepaid_card_reissued
            else R.string.prepaid_card_physical_success
        )
        findViewById<Button>(R.id.btClose).setOnClickListener {
            // closeFlow runs before finish(), while this activity is still alive.
            PrepaidRouter.closeFlow(this)
            finish()
        }
    }
}
