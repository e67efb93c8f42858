package br.com.daldadex.iti.pix.questionsHelp.init

import br.com.daldadex.iti.pix.questionsHelp.di.FeatureKoinContext
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutes
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpRoutesImpl

/** The pix help feature's entry: start it once, then open its screen through its routes. */
object PixQuestionsHelpFeature {

    fun initialize(params: PixQuestionsHelpFeatureParams) {
        FeatureKoinContext.initialize(params)
    }

    fun createRoutes(): PixQuestionsHelpRoutes = PixQuestionsHelpRoutesImpl()
}
