/*
 * Builds the explicit Intent that opens PixQuestionsHelpActivity from any Context; callers still
 * have to start it themselves.
 */
package br.com.daldadex.iti.pix.questionsHelp.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.questionsHelp.presentation.home.PixQuestionsHelpActivity

/**
 * Implementação padrão de PixQuestionsHelpRoutes
 *
 * @see br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutes
 */
internal class PixQuestionsHelpRoutesImpl : PixQuestionsHelpRoutes {

    /**
     * Only creates the Intent and adds no extras or flags.
     */
    override fun createHelpIntent(context: Context): Intent {
        return Intent(context, PixQuestionsHelpActivity::class.java)
    }
}
