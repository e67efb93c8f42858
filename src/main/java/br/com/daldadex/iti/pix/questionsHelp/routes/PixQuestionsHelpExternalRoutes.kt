package br.com.daldadex.iti.pix.questionsHelp.routes

import android.content.Context
import android.content.Intent

/**
 * Rotas externas usadas pela Ajuda do PIX.
 *
 * @see br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutes
 * @see br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutesImpl
 */
interface PixQuestionsHelpExternalRoutes {

    fun launchExternalHelp(context: Context)

    fun createCardHelpIntent(context: Context): Intent

    fun createChatIntent(context: Context): Intent
}
