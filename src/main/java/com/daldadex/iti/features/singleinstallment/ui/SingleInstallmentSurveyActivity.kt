/*
 * Explains the survey and, on tap, opens the survey URL taken from string resources in whichever
 * app handles ACTION_VIEW. Its analytics follow the intro screen: a screen view on create, a back
 * click before the default back handling, and a search click before the URL is launched.
 */
package com.daldadex.iti.features.singleinstallment.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.statusBarColor
import com.daldadex.iti.core.extensions.tapWithElasticAnim
import com.daldadex.iti.features.singleinstallment.R
import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker
import javax.inject.Inject

// Parcela única - tela que explica a pesquisa e abre o questionário no navegador.

class SingleInstallmentSurveyActivity : BaseCoreActivity(R.layout.activity_singleinstallment_survey, true){
    @Inject lateinit var tracker: SingleInstallmentAdobeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        tracker.trackSurveyScreen()
    }

    override fun onBackPressed() {
        // Logged ahead of super so the event is recorded before the activity can be finished.
        tracker.trackSurveyBackClick()
        super.onBackPressed()
    }

    private fun initViews() {
        statusBarColor(R.color.orange_light_8p)

        val btnContinueToSurvey = findViewById<Button>(R.id.btnSurvey)
        btnContinueToSurvey.tapWithElasticAnim {
            tracker.trackSurveySearchClick()
            val url = getString(R.string.survey_website_url)
            // The implicit intent lets the system choose the handling app, so the survey opens
            // outside this app while this activity stays on the back stack.
            startActivity(
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            )
        }
    }
}
