/*
 * Shows the single-installment proposal screen and reports analytics for it: a screen view after
 * the views are set up, a back click before the normal back handling, and a continue click before
 * the survey activity opens.
 */
package com.daldadex.iti.features.singleinstallment.ui

import android.os.Bundle
import android.widget.Button
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.statusBarColor
import com.daldadex.iti.core.extensions.tapWithElasticAnim
import com.daldadex.iti.features.singleinstallment.R
import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker
import javax.inject.Inject
import org.jetbrains.anko.startActivity

class SingleInstallmentIntroActivity : BaseCoreActivity(R.layout.activity_singleinstallment_intro, true) {

    /**
     * Must be injected before onCreate runs, since reading an unset lateinit property throws.
     */
    @Inject lateinit var tracker: SingleInstallmentAdobeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        tracker.trackProposalScreen()
    }

    /**
     * The event is sent before super, which may finish the activity.
     */
    override fun onBackPressed() {
        tracker.trackProposalBackClick()
        super.onBackPressed()
    }

    private fun initViews() {
        statusBarColor(R.color.orange_light_8p)

        val btnContinueToSurvey = findViewById<Button>(R.id.btnContinueToSurvey)
        // The continue event is sent before the survey screen starts, so it is recorded against
        // the proposal state.
        btnContinueToSurvey.tapWithElasticAnim {
            tracker.trackProposalContinueClick()
            startActivity<SingleInstallmentSurveyActivity>()
        }
    }
}
