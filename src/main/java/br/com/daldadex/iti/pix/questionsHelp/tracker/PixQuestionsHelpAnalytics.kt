package br.com.daldadex.iti.pix.questionsHelp.tracker

interface PixQuestionsHelpAnalytics {

    /**
     * Registra a navegação da aplicação para as plataformas de analytics necessárias.
     *
     * @param flow Identifica o fluxo que está sendo registrado
     * @param view Identifica a tela que está sendo registrada
     */
    fun trackScreen(flow: String, view: String)

    /**
     * Registra informações de uma ação em um evento para as plataformas de analytics necessárias.
     *
     * @param flow Identifica o fluxo que está sendo registrado
     * @param category Identifica a categoria do evento que está sendo registrado
     */
    fun trackEvent(flow: String, category: String)
}
