package br.com.daldadex.iti.pix.questionsHelp.init

import android.content.Context
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpAnalytics

/** What the host app hands the pix help feature when it starts it. */
data class PixQuestionsHelpFeatureParams(
    val context: Context,
    val externalRoutes: PixQuestionsHelpExternalRoutes,
    val analytics: PixQuestionsHelpAnalytics,
)
