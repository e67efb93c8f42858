package br.com.daldadex.iti.pix.questionsHelp.routes

import android.content.Context
import android.content.Intent

/**
 * Interface que define as rotas da Ajuda do PIX.
 *
 * @see br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutesImpl
 * @see br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
 */
interface PixQuestionsHelpRoutes {

    /**
     * Deve retornar o Intent para abrir a FAQ.
     */
    fun createHelpIntent(context: Context) : Intent
}
